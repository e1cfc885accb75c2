/*
 * Key listener that keeps the graph view's pointer handling in step with modifier keys. When a key
 * press or release changes the modifier state, it replays the latest drag or move as a synthetic
 * mouse event that carries the new modifiers. On release it may also fire the view's trigger-key
 * handler, and it removes itself once the view no longer needs key listening.
 */
package app.table;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;

class ModifierKeyListener implements KeyListener {
	/** Backreference to the graph view. */
	private final GraphView graphView;

	/** Creates a KeyListener for modifier key events. */
	ModifierKeyListener(GraphView graphView) {
		this.graphView = graphView;
	}

	/** Re-sends the last drag or move event when the modifier state changes. */
	private void handleModifiers(KeyEvent e) {
		if (graphView.isModifierTrackingEnabled()) {
			final boolean keyMod = (e.getModifiers() & graphView.getModifierMask()) != 0;
			// Replays only when the key's masked modifiers differ from what the view currently
			// treats as active.
			if (keyMod != GraphView.isModifierActive(graphView)) {
				// Nothing is replayed until a move has been recorded.
				if (graphView.lastMoveEvent != null) {
					// A drag newer than the last move takes priority; the return below stops a
					// second replay as a move.
					if (graphView.lastDragEvent != null && graphView.lastMoveEvent.getWhen() < graphView.lastDragEvent.getWhen()) {
						// Skips the replay if a mouse event was recorded after the drag.
						if (graphView.lastMouseEvent == null || graphView.lastMouseEvent.getWhen() < graphView.lastDragEvent.getWhen()) {
							MouseEvent spoofed = new MouseEvent(graphView.lastDragEvent.getComponent(), graphView.lastDragEvent.getID(), graphView.lastDragEvent.getWhen()+1, e.getModifiersEx(),
								graphView.lastDragEvent.getX(), graphView.lastDragEvent.getY(), 0, false);
							graphView.mouseDragged(spoofed);
						}
						return;
					}
					if (graphView.lastMouseEvent == null || graphView.lastMouseEvent.getWhen() < graphView.lastMoveEvent.getWhen()) {
						MouseEvent spoofed = new MouseEvent(graphView.lastMoveEvent.getComponent(), graphView.lastMoveEvent.getID(), graphView.lastMoveEvent.getWhen()+1, e.getModifiersEx(),
							graphView.lastMoveEvent.getX(), graphView.lastMoveEvent.getY(), 0, false);
						graphView.mouseMoved(spoofed);
					}
				}
			}
		}
	}

	public void keyTyped(KeyEvent e) {
		// don't care for this event
	}

	public void keyPressed(KeyEvent e) {
		handleModifiers(e);
	}

	public void keyReleased(KeyEvent e) {
		handleModifiers(e);
		if (!GraphView.isTriggerSuppressed(graphView))
			if (GraphView.isKeyListenerNeeded(graphView)) {
				if (GraphView.getTriggerKeyCode(graphView) != KeyEvent.VK_UNDEFINED) {
					if (e.getKeyCode() == GraphView.getTriggerKeyCode(graphView)) {
						graphView.handleTriggerKey();
					}
				}
			}
		// Detaches from the canvas and clears the view's reference once key tracking is no longer
		// needed.
		if (!GraphView.isKeyListenerNeeded(graphView)) {
			graphView.canvas.removeKeyListener(this);
			GraphView.setModifierKeyListener(graphView, null);
		}
	}
}
