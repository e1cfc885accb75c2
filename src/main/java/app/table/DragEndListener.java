/*
 * Clears the drag controller's current item and label when a drag-and-drop operation ends, using
 * the item captured at construction to check that the controller still tracks this drag.
 */
package app.table;

import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;

class DragEndListener extends DragSourceAdapter
{
    private final DragItem dragItem;
    private final DragController controller;

    DragEndListener( DragController owner, DragItem item )
    {
        controller = owner;
        dragItem = item;
    }

    public void dragDropEnd( DragSourceDropEvent event )
    {
        // only reset the drag state if it still belongs to this drag
        if( DragController.getDragItem( controller ) == dragItem )
        {
            // Item and label are reset together, so neither outlives the drag.
            DragController.setDragItem( controller, null );
            DragController.setDragLabel( controller, null );
        }
    }
}
