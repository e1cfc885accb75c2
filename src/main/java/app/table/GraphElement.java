/*
 * Holds one node's view box, stacking order, visibility and selection flags, together with the
 * lists of its labels and port locations. Labels and ports add themselves to those lists when
 * constructed, and finders and hit tests read them through the getters.
 */
package app.table;

import app.graph.Node;

import java.util.ArrayList;
import java.util.List;

/**
 * A node's box in the view, with its labels and port locations.
 */
class GraphElement {
	static boolean flag;

	private final Node node;
	private double x, y, width, height;
	private int zOrder;
	private boolean visible = true;
	private boolean selected;
	/**
	 * getLabels returns this list itself, so NodeLabel's constructor and any caller add to it
	 * directly.
	 */
	private final List labels = new ArrayList();
	private final List ports = new ArrayList();

	GraphElement(Node node, double x, double y, double width, double height) {
		this.node = node;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	double getX() {
		return x;
	}

	double getY() {
		return y;
	}

	double getWidth() {
		return width;
	}

	double getHeight() {
		return height;
	}

	void setLocation(double x, double y) {
		this.x = x;
		this.y = y;
	}

	int getZOrder() {
		return zOrder;
	}

	void setZOrder(int zOrder) {
		this.zOrder = zOrder;
	}

	Node getNode() {
		return node;
	}

	/** Inside the box, its border included. */
	boolean contains(double px, double py) {
		// Example: for a box at (0,0) sized 10 by 5, the corner point (10,5) counts as inside.
		return new LabelShape(x, y, width, height).contains(px, py, true);
	}

	boolean isVisible() {
		return visible;
	}

	void setVisible(boolean visible) {
		this.visible = visible;
	}

	boolean isSelected() {
		return selected;
	}

	void setSelected(boolean selected) {
		this.selected = selected;
	}

	List getLabels() {
		return labels;
	}

	List getPorts() {
		return ports;
	}
}
