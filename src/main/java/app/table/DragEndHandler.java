/*
 * Drag-source listener that clears the drag controller's drag data when a drag-and-drop ends,
 * whether it succeeded or not.
 */
package app.table;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndHandler extends DragSourceAdapter {
	private final DragController dragController;
	
	DragEndHandler(DragController controller) {
		dragController = controller;
	}
	
	public void dragDropEnd(DragSourceDropEvent e) {
		DragController.setDragData(dragController, null);
	}
}
