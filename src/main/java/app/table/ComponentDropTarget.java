package app.table;

import java.awt.Component;
import java.awt.HeadlessException;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetListener;

/**
 * Drop target subclass used as a marker type.
 */
final class ComponentDropTarget extends DropTarget {

    /**
     * Creates a drop target tag.
     *
     * @param component drop target component
     * @param listener drop target listener
     * @throws HeadlessException if GraphicsEnvironment.isHeadless() returns true
     */
    public ComponentDropTarget(Component component, DropTargetListener listener)
        throws HeadlessException {

        // The DropTarget constructor makes this object the component's drop target and adds the
        // listener, and the target starts out active.
        super(component, listener);
    }
}
