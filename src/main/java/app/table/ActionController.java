package app.table;

import app.graph.NodeCursor;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.SwingUtilities;

/**
 * Runs view actions on the view that fired them.
 */
final class ActionController {
	/** The source when it is a view, else the view that holds the source. */
	GraphView getView(ActionEvent e) {
		Object source = e.getSource();
		if (source instanceof GraphView) return (GraphView) source;
		return (GraphView) SwingUtilities.getAncestorOfClass(GraphView.class, (Component) source);
	}

	/**
	 * Lines up the selected elements: vertical gives them one x, else one y. Mode 0 aligns their
	 * starts to the selection's minimum, 1 their centres to its middle, 2 their ends to its maximum.
	 */
	void align(GraphView view, boolean vertical, byte mode) {
		ViewGraph graph = view.getGraph();
		List selected = new ArrayList();
		double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
		for (NodeCursor nodes = graph.nodes(); nodes.ok(); nodes.next()) {
			GraphElement e = graph.getElement(nodes.node());
			if (e != null && e.isSelected()) {
				selected.add(e);
				double start = vertical ? e.getX() : e.getY();
				min = Math.min(min, start);
				max = Math.max(max, start + (vertical ? e.getWidth() : e.getHeight()));
			}
		}
		double line = mode == 0 ? min : mode == 1 ? (min + max) / 2 : max;
		for (Iterator i = selected.iterator(); i.hasNext();) {
			GraphElement e = (GraphElement) i.next();
			double start = line - (vertical ? e.getWidth() : e.getHeight()) * mode / 2;
			if (vertical) e.setLocation(start, e.getY());
			else e.setLocation(e.getX(), start);
		}
	}
}
