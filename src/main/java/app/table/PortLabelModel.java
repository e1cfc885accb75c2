package app.table;

import java.util.List;

/**
 * Label model whose parameter is the index of a port location of the label's element.
 */
final class PortLabelModel {
	/** The element's port at the Integer index; null for any other parameter. */
	static PortLocation findLocation(GraphElement element, Object parameter) {
		List ports = element.getPorts();
		if (parameter instanceof Integer) {
			int index = (Integer) parameter;
			if (index >= 0 && index < ports.size()) return (PortLocation) ports.get(index);
		}
		return null;
	}
}
