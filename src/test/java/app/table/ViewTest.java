/*
 * Tests GraphView behaviour through HitTester hit tests, NodeLabel sizing and containment,
 * modifier and trigger key handling, AlignAction, OverlayPainter, z-order sorting and
 * BoundsRectangle. The fields give each test a fresh view holding one 40 by 20 element at the
 * origin, so positions in the assertions are measured against that box. The hit tests run the same
 * points with snapping off and on, so the difference shows how snapping refines a label hit into a
 * port or element hit. The key tests read the ModifierKeyListener off the canvas and drive it
 * directly with synthetic events.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.awt.font.FontRenderContext;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;

class ViewTest {
	/**
	 * Rebuilt for each test method under JUnit's default lifecycle, so element changes do not leak
	 * between tests.
	 */
	final GraphView view = new GraphView();
	final ViewGraph graph = view.getGraph();
	final GraphElement element = graph.createElement(0, 0, 40, 20);
	final HitTester tester = new HitTester(view);
	/**
	 * No transform and no antialiasing or fractional metrics, so label measurement does not depend
	 * on a display.
	 */
	final FontRenderContext frc = new FontRenderContext(null, false, false);

	/** An external label below the element, on port 0 at x 10..30, y 18..28. */
	NodeLabel portLabel() {
		// The constructed port is not stored, yet the tests find it at index 0 of the element's
		// ports, so construction attaches it to the element.
		new PortLocation(element, 10, 18, 20, 10);
		NodeLabel label = new NodeLabel(element, "port");
		label.applySize(10, 40);
		label.setModel(new PortLabelModel(), 0);
		return label;
	}

	@Test
	void findHitGivesTheGeneralResultWithoutSnap() {
		NodeLabel label = portLabel();
		// Without snapping, a point inside both the element and the label returns the label, node
		// and port together.
		HitResult hit = tester.findHit(20, 20, 0x51, false);
		assertSame(label, hit.getNodeLabel());
		assertSame(element.getNode(), hit.getNode());
		assertSame(element.getPorts().get(0), hit.getPortLocation());
		// At y 40 the point is below both the element and the label, so no node is hit.
		assertNull(tester.findHit(20, 40, 0x51, false).getNode());
	}

	@Test
	void snapRefinesAnExternalLabelHitToItsPortOrElement() {
		NodeLabel label = portLabel();
		PortLocation port = (PortLocation) element.getPorts().get(0);
		// With snapping, a point in the label and port but below the element returns the port and
		// drops the label.
		HitResult hit = tester.findHit(20, 25, 0x51, true);
		assertSame(port, hit.getPortLocation());
		assertFalse(hit.hasNodeLabel());
		assertSame(port, tester.findHit(20, 25, 0x50, true).getPortLocation());
		assertSame(label, tester.findHit(20, 25, 0x11, true).getNodeLabel(), "outside the element");

		// With the port disabled, a point inside the element gives the node alone, and a point
		// below it gives back the label for one mask.
		port.setEnabled(false);
		hit = tester.findHit(20, 20, 0x51, true);
		assertSame(element.getNode(), hit.getNode());
		assertFalse(hit.hasNodeLabel());
		assertSame(label, tester.findHit(20, 25, 0x50, true).getNodeLabel());

		// With no label model there is no port to refine into, and an internal label is returned
		// unrefined.
		label.setModel(null, null);
		port.setEnabled(true);
		assertNull(tester.findHit(20, 20, 0x51, true).getPortLocation(), "no port model: element only");
		label.setInternal(true);
		assertNull(tester.findHit(20, 10, 0x51, true).getPortLocation());
		assertSame(label, tester.findHit(20, 10, 0x51, true).getNodeLabel(), "internal: no refinement");
	}

	@Test
	void hitTestSkipsHiddenElementsAndUsesTheModesFinder() {
		portLabel();
		element.setVisible(false);
		HitResult hit = tester.findHit(20, 20, 0x51, false);
		assertNull(hit.getNode());
		assertFalse(hit.hasNodeLabel());
		// A hidden element is skipped unless this client property is TRUE.
		view.putClientProperty("Graph2DView.hitTestInvisibleElements", Boolean.TRUE);
		assertSame(element.getNode(), tester.findHit(20, 20, 0x51, false).getNode());

		view.setMode(new FinderProvider() {
			public ElementFinder getFinder() {
				return new DefaultElementFinder();
			}

			public ElementFinder getCoarseFinder() {
				return (graph, type) -> Collections.emptyIterator();
			}
		});
		// At the default level the regular finder still finds the node; at half the threshold the
		// hit is empty, which matches the coarse finder's empty iterator.
		assertSame(element.getNode(), tester.findHit(20, 20, 0x1, false).getNode());
		view.setLevel(view.getLevelThreshold() / 2);
		assertNull(tester.findHit(20, 20, 0x1, false).getNode());
	}

	@Test
	void labelLayoutSizesByPlacementAndTestsContainment() {
		NodeLabel label = new NodeLabel(element, "Hello");
		// Measuring the text clears the dirty flag.
		label.updateSize(frc);
		double measuredWidth = label.width, measuredHeight = label.height;
		assertFalse(label.dirty);
		assertTrue(measuredWidth > 10 && measuredWidth != 40 && measuredHeight > 5 && measuredHeight != 20);
		// Each row is height then width: placement 1 takes the element's height of 20, 2 its width
		// of 40, 3 both, and 4 keeps the measured size.
		double[][] expected = { { 20, measuredWidth }, { measuredHeight, 40 }, { 20, 40 }, { measuredHeight, measuredWidth } };
		for (int placement = 1; placement <= 4; placement++) {
			label.placement = (byte) placement;
			label.updateSize(frc);
			assertArrayEquals(expected[placement - 1], new double[] { label.height, label.width }, "placement " + placement);
		}
		// The label box runs from y 20 down to 20 plus its height, and its bottom edge counts as
		// inside; only an internal label contains a point inside the element.
		assertTrue(label.contains(20, 20 + measuredHeight), "border of the box below the element");
		assertFalse(label.contains(20, 10));
		label.setInternal(true);
		assertTrue(label.contains(20, 10));
	}

	@Test
	void modifierChangeReplaysTheNewestDragOrMove() {
		List seen = new ArrayList();
		view.setMode(new MouseMotionAdapter() {
			public void mouseDragged(MouseEvent e) {
				seen.add(e);
			}

			public void mouseMoved(MouseEvent e) {
				seen.add(e);
			}
		});
		view.setModifierTrackingEnabled(true);
		// With tracking on, the canvas's first key listener is the ModifierKeyListener.
		ModifierKeyListener listener = (ModifierKeyListener) view.canvas.getKeyListeners()[0];
		view.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 1, 0));
		view.mouseDragged(mouse(MouseEvent.MOUSE_DRAGGED, 2, 0));
		listener.keyPressed(key(KeyEvent.KEY_PRESSED, KeyEvent.VK_SHIFT, InputEvent.SHIFT_DOWN_MASK));
		// The replay repeats the newest mouse event, a drag at time 2, with time 3, one after it.
		MouseEvent replay = (MouseEvent) seen.get(2);
		assertEquals(MouseEvent.MOUSE_DRAGGED, replay.getID());
		assertEquals(3, replay.getWhen());
		assertTrue(GraphView.isModifierActive(view));

		// When the newest event is a release, releasing Shift replays nothing.
		view.lastMouseEvent = mouse(MouseEvent.MOUSE_RELEASED, 4, 0);
		listener.keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_SHIFT, 0));
		assertEquals(3, seen.size(), "a release makes the drag stale");

		// After a move with Shift held at time 5, releasing Shift replays a move and clears the
		// modifier state.
		view.mouseMoved(mouse(MouseEvent.MOUSE_MOVED, 5, InputEvent.SHIFT_DOWN_MASK));
		listener.keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_SHIFT, 0));
		assertEquals(MouseEvent.MOUSE_MOVED, ((MouseEvent) seen.get(4)).getID());
		assertFalse(GraphView.isModifierActive(view));
	}

	@Test
	void triggerKeyReachesTheViewAndTheListenerLeavesWhenUnneeded() {
		int[] triggered = new int[1];
		GraphView view = new GraphView() {
			void handleTriggerKey() {
				triggered[0]++;
			}
		};
		view.setTriggerKeyCode(KeyEvent.VK_F10);
		ModifierKeyListener listener = (ModifierKeyListener) view.canvas.getKeyListeners()[0];
		// Only the configured F10 release calls handleTriggerKey, and not while suppressed, so the
		// count stays at 1.
		listener.keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_F9, 0));
		listener.keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_F10, 0));
		view.setTriggerSuppressed(true);
		listener.keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_F10, 0));
		assertEquals(1, triggered[0]);

		// With no trigger key the listener stays attached until its next key event, then removes
		// itself; enabling tracking attaches it again.
		view.setTriggerKeyCode(KeyEvent.VK_UNDEFINED);
		assertEquals(1, view.canvas.getKeyListeners().length);
		listener.keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_F10, 0));
		assertEquals(0, view.canvas.getKeyListeners().length);
		view.setModifierTrackingEnabled(true);
		assertEquals(1, view.canvas.getKeyListeners().length);

		int[] shownAt = new int[2];
		this.view.setComponentPopupMenu(new JPopupMenu() {
			public void show(Component invoker, int x, int y) {
				shownAt[0] = x;
				shownAt[1] = y;
			}
		});
		// The trigger key shows the popup at the newest mouse event, the drag at 300,200 rather
		// than the move at 200,150.
		this.view.setTriggerKeyCode(KeyEvent.VK_F2);
		this.view.mouseMoved(new MouseEvent(this.view.canvas, MouseEvent.MOUSE_MOVED, 1, 0, 200, 150, 0, false));
		this.view.mouseDragged(new MouseEvent(this.view.canvas, MouseEvent.MOUSE_DRAGGED, 2, 0, 300, 200, 0, false));
		((ModifierKeyListener) this.view.canvas.getKeyListeners()[0]).keyReleased(key(KeyEvent.KEY_RELEASED, KeyEvent.VK_F2, 0));
		assertArrayEquals(new int[] { 300, 200 }, shownAt, "at the newest mouse event, here a drag");
	}

	/**
	 * Every helper event lies at 7,8 with no clicks, so only id, time and modifiers vary.
	 */
	MouseEvent mouse(int id, long when, int modifiers) {
		return new MouseEvent(view.canvas, id, when, modifiers, 7, 8, 0, false);
	}

	KeyEvent key(int id, int code, int modifiers) {
		return new KeyEvent(view.canvas, id, 0, modifiers, code, KeyEvent.CHAR_UNDEFINED);
	}

	@Test
	void alignActionLinesUpTheSelectedElements() {
		GraphElement wide = graph.createElement(100, 50, 60, 10);
		GraphElement other = graph.createElement(7, 9, 5, 5);
		element.setSelected(true);
		wide.setSelected(true);
		ActionController controller = new ActionController();
		ActionEvent fromCanvas = new ActionEvent(view.canvas, 0, "align");
		// The selection spans x 0 to 160, so the common centre is 80: element x becomes 60 and
		// wide x becomes 50.
		new AlignAction(controller, "centres", true, (byte) 1).actionPerformed(fromCanvas);
		assertEquals(Arrays.asList(60.0, 50.0), Arrays.asList(element.getX(), wide.getX()));
		// Bottoms meet at wide's bottom of 60, putting element y at 40; the action works whether
		// the event comes from the view or the canvas.
		new AlignAction(controller, "bottoms", false, (byte) 2).actionPerformed(new ActionEvent(view, 0, "align"));
		assertEquals(Arrays.asList(40.0, 50.0), Arrays.asList(element.getY(), wide.getY()));
		// Lefts then align to the smallest left, 50; the unselected element stays at x 7.
		new AlignAction(controller, "lefts", true, (byte) 0).actionPerformed(fromCanvas);
		assertEquals(Arrays.asList(50.0, 50.0), Arrays.asList(element.getX(), wide.getX()));
		assertEquals(7.0, other.getX());
	}

	@Test
	void overlayPainterDrawsElementBoundsAndFillsMarkers() {
		BufferedImage image = new BufferedImage(50, 50, BufferedImage.TYPE_INT_ARGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.RED);
		OverlayPainter painter = new OverlayPainter(new PaintController(), new PainterAccessTag());
		element.setLocation(10, 10);
		painter.paintElement(g, 1, element);
		painter.paintMarker(g, 1, new Marker(new Rectangle(40, 40, 5, 5)));
		// At scale 1 the element spans 10 to 50 by 10 to 30: its edge pixel is red and its inside
		// stays clear, while the marker at 40 to 45 is filled.
		assertEquals(Color.RED.getRGB(), image.getRGB(10, 20));
		assertEquals(0, image.getRGB(20, 20), "outline only");
		assertEquals(Color.RED.getRGB(), image.getRGB(42, 42));
	}

	@Test
	void elementsSortByZOrderAndBoundsFollowTheElement() {
		GraphElement front = graph.createElement(0, 0, 1, 1);
		GraphElement back = graph.createElement(0, 0, 1, 1);
		front.setZOrder(5);
		back.setZOrder(-2);
		List elements = new ArrayList(Arrays.asList(front, element, back));
		elements.sort(new ElementComparator(view));
		// Sorting is by ascending z order, so -2 comes first, then the element, then 5.
		assertEquals(Arrays.asList(back, element, front), elements);

		// The rectangle reads the element when asked, so after a move it reports the new location
		// with the same 40 by 20 size.
		BoundsRectangle bounds = new BoundsRectangle(element);
		element.setLocation(100, 200);
		assertEquals(new Rectangle(100, 200, 40, 20), bounds.getBounds());
		assertTrue(bounds.contains(110, 210));
	}
}
