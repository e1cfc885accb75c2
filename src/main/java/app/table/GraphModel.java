package app.table;

import app.base.CopyFactory;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A model graph and the node maps of the copies made through it.
 */
final class GraphModel implements CopyFactory {
	private final Graph graph;
	/** One entry per finished copy: source graph, copy, node map. */
	private final List copies = new ArrayList();

	GraphModel(Graph graph) {
		this.graph = graph;
	}

	static Graph getGraph(GraphModel model) {
		return model.graph;
	}

	public Node copyNode(Graph copy, Node original) {
		return copy.createNode();
	}

	public Edge copyEdge(Graph copy, Node source, Node target, Edge original) {
		return copy.createEdge(source, target);
	}

	public void copyFinished(Graph graph, Graph copy, Map nodeMap, Map edgeMap) {
		copies.add(new Object[] { graph, copy, nodeMap });
	}

	/**
	 * The node itself when both graphs are one; else its counterpart recorded by a copy between the
	 * two graphs, in either direction; else null.
	 */
	static Node mapNode(GraphModel model, Graph graph, Node node, Graph copy) {
		if (graph == copy) return node;
		for (Iterator i = model.copies.iterator(); i.hasNext();) {
			Object[] record = (Object[]) i.next();
			Map nodeMap = (Map) record[2];
			if (record[0] == graph && record[1] == copy && nodeMap.containsKey(node)) return (Node) nodeMap.get(node);
			if (record[0] == copy && record[1] == graph) {
				for (Iterator e = nodeMap.entrySet().iterator(); e.hasNext();) {
					Map.Entry entry = (Map.Entry) e.next();
					if (entry.getValue() == node) return (Node) entry.getKey();
				}
			}
		}
		return null;
	}
}
