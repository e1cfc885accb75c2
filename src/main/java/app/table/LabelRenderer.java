package app.table;

import java.awt.font.FontRenderContext;

/**
 * Sizes a label and tests points against it.
 */
interface LabelRenderer {
	void updateLayout(GraphLabel label, FontRenderContext frc);

	boolean contains(GraphLabel label, double x, double y);
}
