package app.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DragGestureEvent;

/**
 * Starts drags of a named value and holds the state of the drag under way.
 */
final class DragController {
	private static final DataFlavor FLAVOR = new DataFlavor(NamedValue.class, "NamedValue");

	NamedValue dragData;
	DragItem dragItem;
	String dragLabel;
	private DragEndHandler dragEndHandler;

	static DataFlavor getFlavor() {
		return FLAVOR;
	}

	static void setDragData(DragController controller, NamedValue data) {
		controller.dragData = data;
	}

	static DragItem getDragItem(DragController controller) {
		return controller.dragItem;
	}

	static void setDragItem(DragController controller, DragItem item) {
		controller.dragItem = item;
	}

	static void setDragLabel(DragController controller, String label) {
		controller.dragLabel = label;
	}

	/** The first drag registers this controller's DragEndHandler with the event's drag source. */
	void startDrag(DragGestureEvent event, DragItem item, String label) {
		if (dragEndHandler == null) {
			dragEndHandler = new DragEndHandler(this);
			event.getDragSource().addDragSourceListener(dragEndHandler);
		}
		NamedValue value = new NamedValue();
		value.label = label;
		dragData = value;
		dragItem = item;
		dragLabel = label;
		event.startDrag(null, new GraphTransferable(value), new DragEndListener(this, item));
	}
}
