package app.table;

import java.awt.Graphics2D;

/**
 * Draws an element's bounds and fills a marker's shape.
 */
final class PaintController {
	void paintElement(Graphics2D g, GraphElement e) {
		g.draw(new BoundsRectangle(e));
	}

	void paintMarker(Graphics2D g, Marker marker) {
		g.fill(marker.getShape());
	}
}
