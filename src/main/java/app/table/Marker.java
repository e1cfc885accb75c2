/*
 * Wraps one AWT Shape, fixed at construction, which PaintController fills.
 */
package app.table;

import java.awt.Shape;

final class Marker {
	private final Shape shape;

	Marker(Shape shape) {
		this.shape = shape;
	}

	Shape getShape() {
		return shape;
	}
}
