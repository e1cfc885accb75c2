package app.table;

/**
 * A box in view coordinates: a label's shape, and the box test of elements and ports.
 */
final class LabelShape {
	private final double x, y, width, height;

	LabelShape(double x, double y, double width, double height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** With border set, points on the border are inside. */
	boolean contains(double px, double py, boolean border) {
		if (border) return px >= x && px <= x + width && py >= y && py <= y + height;
		return px > x && px < x + width && py > y && py < y + height;
	}
}
