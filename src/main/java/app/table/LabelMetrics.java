/*
 * Sets a label's width and height to the string bounds of its text in one shared font.
 */
package app.table;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.awt.geom.Rectangle2D;

/**
 * Measures label text in a plain 12-point Dialog font.
 */
final class LabelMetrics {
	static final LabelMetrics DEFAULT = new LabelMetrics();
	private final Font font = new Font("Dialog", Font.PLAIN, 12);

	void measure(GraphLabel label, FontRenderContext frc, byte placement) {
		// The bounds depend on frc, so the same text can measure differently under another render
		// context.
		Rectangle2D bounds = font.getStringBounds(label.getText(), frc);
		label.width = bounds.getWidth();
		label.height = bounds.getHeight();
	}
}
