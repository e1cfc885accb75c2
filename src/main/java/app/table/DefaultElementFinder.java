/*
 * Builds the hit-test item list node by node: for each node that has an element it appends the
 * element, then that element's labels, then its ports, as the type bits select, and returns an
 * iterator over the finished list.
 */
package app.table;

import app.graph.NodeCursor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Type bit 0x1 gives the elements, 0x10 their labels, 0x40 their port locations.
 */
final class DefaultElementFinder implements ElementFinder {
	public Iterator elements(ViewGraph graph, int type) {
		List items = new ArrayList();
		for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
			GraphElement element = graph.getElement(nodes.node());
			// A node with no view element adds nothing at all, not even labels or ports.
			if (element == null) continue;
			if ((type & 0x1) != 0) items.add(element);
			if ((type & 0x10) != 0) items.addAll(element.getLabels());
			if ((type & 0x40) != 0) items.addAll(element.getPorts());
		}
		return items.iterator();
	}
}
