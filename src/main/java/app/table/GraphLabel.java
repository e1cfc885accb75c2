package app.table;

import java.awt.font.FontRenderContext;

/**
 * A text label, sized and hit tested through its layout.
 */
abstract class GraphLabel {
	private final String text;
	private final LabelRenderer layout = new LabelLayout();
	double width, height;

	GraphLabel(String text) {
		this.text = text;
	}

	String getText() {
		return text;
	}

	abstract LabelShape getShape();

	boolean contains(double x, double y) {
		return layout.contains(this, x, y);
	}

	void updateSize(FontRenderContext frc) {
		layout.updateLayout(this, frc);
	}
}
