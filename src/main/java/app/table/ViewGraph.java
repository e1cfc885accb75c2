package app.table;

import app.graph.Graph;
import app.graph.Node;

import java.util.HashMap;
import java.util.Map;

/**
 * A graph whose nodes may have an element in the view.
 */
final class ViewGraph extends Graph {
	private final Map elements = new HashMap();

	GraphElement createElement(double x, double y, double width, double height) {
		Node node = createNode();
		GraphElement element = new GraphElement(node, x, y, width, height);
		elements.put(node, element);
		return element;
	}

	GraphElement getElement(Node node) {
		return (GraphElement) elements.get(node);
	}
}
