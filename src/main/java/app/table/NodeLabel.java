package app.table;

/**
 * A label of an element, centred in it when internal and just below it otherwise. Placement 1
 * takes its height from the element, 2 its width, 3 both; any other keeps the measured size.
 */
final class NodeLabel extends GraphLabel {
	boolean dirty = true;
	byte placement;
	private final GraphElement element;
	private boolean internal;
	private Object model, parameter;

	NodeLabel(GraphElement element, String text) {
		super(text);
		this.element = element;
		element.getLabels().add(this);
	}

	GraphElement getElement() {
		return element;
	}

	void applySize(double height, double width) {
		this.height = height;
		this.width = width;
	}

	boolean isInternal() {
		return internal;
	}

	void setInternal(boolean internal) {
		this.internal = internal;
	}

	Object getModel() {
		return model;
	}

	Object getParameter() {
		return parameter;
	}

	void setModel(Object model, Object parameter) {
		this.model = model;
		this.parameter = parameter;
	}

	LabelShape getShape() {
		double x = element.getX() + (element.getWidth() - width) / 2;
		double y = internal ? element.getY() + (element.getHeight() - height) / 2 : element.getY() + element.getHeight();
		return new LabelShape(x, y, width, height);
	}
}
