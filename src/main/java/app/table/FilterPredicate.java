/*
 * Declares two boolean tests, one for a node and one for an edge.
 */
package app.table;

import app.graph.Edge;
import app.graph.Node;

interface FilterPredicate {
	boolean acceptsNode(Node node);

	boolean acceptsEdge(Edge edge);
}
