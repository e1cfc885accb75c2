/*
 * Declares callbacks to paint a marker or an element at a zoom.
 */
package app.table;

import java.awt.Graphics2D;

interface PaintListener {
	void paintMarker(Graphics2D g, int zoom, Marker marker);

	void paintElement(Graphics2D g, int zoom, GraphElement e);
}
