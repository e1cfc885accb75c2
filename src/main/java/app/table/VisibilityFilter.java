package app.table;

import java.util.function.Predicate;

/**
 * Passes a flagged kind of item only when it is visible. Labels and port locations have no
 * visibility of their own; with owners set they need their element visible.
 */
final class VisibilityFilter implements Predicate {
	private final boolean elements, labels, ports, owners;

	VisibilityFilter(ViewGraph graph, boolean elements, boolean labels, boolean ports, boolean owners) {
		this.elements = elements;
		this.labels = labels;
		this.ports = ports;
		this.owners = owners;
	}

	public boolean test(Object item) {
		if (item instanceof GraphElement) return !elements || ((GraphElement) item).isVisible();
		if (item instanceof NodeLabel && labels && owners) return ((NodeLabel) item).getElement().isVisible();
		if (item instanceof PortLocation && ports && owners) return ((PortLocation) item).getElement().isVisible();
		return true;
	}
}
