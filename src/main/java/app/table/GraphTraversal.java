package app.table;

import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.Node;

import java.util.BitSet;
import java.util.LinkedList;

/**
 * Depth-first walk of EdgeScanTasks from a start node: a task a scan schedules runs before that
 * scan resumes.
 */
final class GraphTraversal {
	final LinkedList pending = new LinkedList();
	final Graph graph;
	final BitSet marked = new BitSet();
	private final Node start;
	private final EdgeList visited = new EdgeList();

	GraphTraversal(Graph graph, Node start) {
		this.graph = graph;
		this.start = start;
	}

	static Node getStart(GraphTraversal traversal) {
		return traversal.start;
	}

	/** Records the edge, and marks and schedules its target when that is new. */
	void visit(Edge edge) {
		visited.addEdge(edge);
		Node target = graph.getNode(edge.target());
		if (!marked.get(target.index())) {
			marked.set(target.index());
			pending.add(new EdgeScanTask(this, target));
		}
	}

	/** @return the visited edges, in visiting order. */
	EdgeList run() {
		marked.set(start.index());
		LinkedList stack = new LinkedList();
		stack.push(new EdgeScanTask(this, start));
		while (!stack.isEmpty() || !pending.isEmpty()) {
			if (!pending.isEmpty()) stack.push(pending.removeFirst());
			else if (((Task) stack.peek()).execute()) stack.pop();
		}
		return visited;
	}
}
