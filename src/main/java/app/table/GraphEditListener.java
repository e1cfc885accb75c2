/*
 * Callback contract for edge and node edits, plus an integer state that can be set and queried.
 */
package app.table;

import app.graph.Edge;
import app.graph.Node;

/**
 * Callback interface for graph edits.
 */
interface GraphEditListener {
	void setState(int state);
	boolean hasState(int state);
	void onEdgeMoved(Node node, Edge edge, Node port, int type);
	boolean onEdgeAdded(Node node, Edge edge, Node port, int type);
	void onNodeRemoved(Node node);
}
