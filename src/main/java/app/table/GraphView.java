/*
 * A JPanel canvas fills the component under BorderLayout, and one anonymous MouseAdapter is both
 * its mouse listener and its motion listener. Press, release and click only store the event, and
 * press also asks for focus; drag and move go through the view's own methods, which also refresh
 * modifierActive. The key settings and the three last-event fields are shared state: static
 * accessors taking the view expose the settings, and handleTriggerKey reads the events to place
 * the popup.
 */
package app.table;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * A view of a graph. Its canvas's mouse events are recorded and motion is handed to the mode; a
 * ModifierKeyListener joins the canvas while modifier tracking or a trigger key needs one.
 */
public class GraphView extends JComponent {
	final JComponent canvas = new JPanel();
	/**
	 * The newest event of each kind, null until one arrives; handleTriggerKey compares their
	 * timestamps.
	 */
	MouseEvent lastDragEvent, lastMoveEvent, lastMouseEvent;

	private final ViewGraph graph = new ViewGraph();
	private Object mode;
	private double level = 1.0;
	private final double levelThreshold = 0.5;
	private boolean modifierTracking;
	private boolean modifierActive;
	private int triggerKeyCode = KeyEvent.VK_UNDEFINED;
	private boolean triggerSuppressed;
	private ModifierKeyListener modifierKeyListener;

	public GraphView() {
		setLayout(new BorderLayout());
		add(canvas, BorderLayout.CENTER);
		MouseAdapter events = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				lastMouseEvent = e;
				// Swing delivers key events only to the focused component, so this lets a key
				// listener on the canvas hear keys.
				canvas.requestFocusInWindow();
			}

			public void mouseReleased(MouseEvent e) {
				lastMouseEvent = e;
			}

			public void mouseClicked(MouseEvent e) {
				lastMouseEvent = e;
			}

			public void mouseDragged(MouseEvent e) {
				GraphView.this.mouseDragged(e);
			}

			public void mouseMoved(MouseEvent e) {
				GraphView.this.mouseMoved(e);
			}
		};
		canvas.addMouseListener(events);
		canvas.addMouseMotionListener(events);
	}

	void mouseDragged(MouseEvent e) {
		lastDragEvent = e;
		// Recomputed on every drag or move, so it follows the latest motion event only; a press on
		// its own does not change it.
		modifierActive = (e.getModifiers() & getModifierMask()) != 0;
		if (mode instanceof MouseMotionListener) ((MouseMotionListener) mode).mouseDragged(e);
	}

	void mouseMoved(MouseEvent e) {
		lastMoveEvent = e;
		modifierActive = (e.getModifiers() & getModifierMask()) != 0;
		if (mode instanceof MouseMotionListener) ((MouseMotionListener) mode).mouseMoved(e);
	}

	/** Shift, control, alt and meta. */
	int getModifierMask() {
		// ActionEvent's masks equal InputEvent's legacy masks, so the result can be ANDed with
		// MouseEvent.getModifiers.
		return ActionEvent.SHIFT_MASK | ActionEvent.CTRL_MASK | ActionEvent.ALT_MASK | ActionEvent.META_MASK;
	}

	ViewGraph getGraph() {
		return graph;
	}

	public Object getMode() {
		return mode;
	}

	public void setMode(Object mode) {
		this.mode = mode;
	}

	public double getLevel() {
		return level;
	}

	public void setLevel(double level) {
		this.level = level;
	}

	/** Below this level a mode's coarse finder serves hit tests. */
	public double getLevelThreshold() {
		return levelThreshold;
	}

	public boolean isModifierTrackingEnabled() {
		return modifierTracking;
	}

	public void setModifierTrackingEnabled(boolean enabled) {
		modifierTracking = enabled;
		installKeyListener();
	}

	public void setTriggerKeyCode(int keyCode) {
		triggerKeyCode = keyCode;
		installKeyListener();
	}

	public void setTriggerSuppressed(boolean suppressed) {
		triggerSuppressed = suppressed;
	}

	private void installKeyListener() {
		// The null check stops repeated setter calls from adding a second listener while one is
		// held.
		if (modifierKeyListener == null && isKeyListenerNeeded(this)) {
			modifierKeyListener = new ModifierKeyListener(this);
			canvas.addKeyListener(modifierKeyListener);
		}
	}

	static boolean isModifierActive(GraphView view) {
		return view.modifierActive;
	}

	static boolean isTriggerSuppressed(GraphView view) {
		return view.triggerSuppressed;
	}

	static boolean isKeyListenerNeeded(GraphView view) {
		// Either condition alone is enough; for example, tracking off with a trigger code set
		// still needs the listener.
		return view.modifierTracking || view.triggerKeyCode != KeyEvent.VK_UNDEFINED;
	}

	static int getTriggerKeyCode(GraphView view) {
		return view.triggerKeyCode;
	}

	static void setModifierKeyListener(GraphView view, ModifierKeyListener listener) {
		view.modifierKeyListener = listener;
	}

	/** Shows the component popup menu, if any, at the newest recorded mouse event on the canvas. */
	void handleTriggerKey() {
		JPopupMenu popup = getComponentPopupMenu();
		MouseEvent last = null;
		// Keeps the event with the largest getWhen; on a tie the later array entry wins, so the
		// order of preference is move, then drag, then the last press, release or click.
		for (MouseEvent e : new MouseEvent[] { lastMoveEvent, lastDragEvent, lastMouseEvent })
			if (e != null && (last == null || e.getWhen() >= last.getWhen())) last = e;
		// Nothing is shown without a popup menu or before any mouse event; the coordinates are
		// relative to the canvas, which produced the events.
		if (popup != null && last != null) popup.show(canvas, last.getX(), last.getY());
	}
}
