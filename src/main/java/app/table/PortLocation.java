/*
 * Adds itself to its element's port list on construction, and rebuilds its box from the element's
 * current corner on each test, so the box follows the element when it moves.
 */
package app.table;

/**
 * A port's box, placed relative to its element's corner.
 */
final class PortLocation {
	private final GraphElement element;
	private final double dx, dy, width, height;
	private boolean enabled = true;

	PortLocation(GraphElement element, double dx, double dy, double width, double height) {
		this.element = element;
		this.dx = dx;
		this.dy = dy;
		this.width = width;
		this.height = height;
		element.getPorts().add(this);
	}

	boolean isEnabled() {
		return enabled;
	}

	void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	boolean contains(double x, double y) {
		// Example: an element at (20,30) with offset (5,5) and size 4 by 4 covers x from 25 to 29
		// and y from 35 to 39, edges included.
		return new LabelShape(element.getX() + dx, element.getY() + dy, width, height).contains(x, y, true);
	}

	GraphElement getElement() {
		return element;
	}
}
