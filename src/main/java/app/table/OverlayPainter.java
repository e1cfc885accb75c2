/*
 * Paint listener that forwards marker and element painting to the paint controller and ignores the
 * zoom argument.
 */
package app.table;

import java.awt.Graphics2D;

final class OverlayPainter implements PaintListener {
	private final PaintController paintController;

	private OverlayPainter(PaintController paintController) {
		this.paintController = paintController;
	}

	public void paintMarker(Graphics2D g, int zoom, Marker marker) {
		paintController.paintMarker(g, marker);
	}

	public void paintElement(Graphics2D g, int zoom, GraphElement e) {
		paintController.paintElement(g, e);
	}

	/**
	 * Package-visible constructor; the tag argument is not used.
	 */
	OverlayPainter(PaintController paintController, PainterAccessTag tag) {
		this(paintController);
	}
}
