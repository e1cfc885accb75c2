/*
 * Swing action that forwards each firing to the action controller's align operation, with a fixed
 * direction flag and mode.
 */
package app.table;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class AlignAction extends AbstractAction {
	private final boolean vertical;
	private final byte mode;
	private final ActionController actionController;

	AlignAction(ActionController actionController, String name, boolean vertical, byte mode) {
		super(name);
		this.actionController = actionController;
		this.vertical = vertical;
		this.mode = mode;
	}
	public void actionPerformed(ActionEvent e) {
		// The target view is taken from the event each time, not stored.
		actionController.align(actionController.getView(e), vertical, mode);
	}
}
