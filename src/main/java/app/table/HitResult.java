/*
 * The scanning constructor walks the iterator to its end in a single pass, so the iterator's order
 * decides which hit of each kind wins. The no-argument constructor leaves all three results null,
 * and callers can then fill in the node and port through the setters.
 */
package app.table;

import app.graph.Node;

import java.util.Iterator;

/**
 * What a hit test found: the first element, node label and port location that contain the point.
 */
final class HitResult {
	private Node node;
	private NodeLabel nodeLabel;
	private PortLocation portLocation;

	HitResult() {
	}

	HitResult(ViewGraph graph, Iterator items, double x, double y, boolean snap) {
		while (items.hasNext()) {
			Object item = items.next();
			if (item instanceof GraphElement) {
				// A hit on an element records the element's node, not the element itself.
				if (node == null && ((GraphElement) item).contains(x, y)) node = ((GraphElement) item).getNode();
			} else if (item instanceof NodeLabel) {
				if (nodeLabel == null && ((NodeLabel) item).contains(x, y)) nodeLabel = (NodeLabel) item;
			} else if (item instanceof PortLocation) {
				if (portLocation == null && ((PortLocation) item).contains(x, y)) portLocation = (PortLocation) item;
			}
		}
	}

	boolean hasNodeLabel() {
		return nodeLabel != null;
	}

	NodeLabel getNodeLabel() {
		return nodeLabel;
	}

	Node getNode() {
		return node;
	}

	void setNode(Node node) {
		this.node = node;
	}

	PortLocation getPortLocation() {
		return portLocation;
	}

	void setPortLocation(PortLocation portLocation) {
		this.portLocation = portLocation;
	}
}
