/*
 * Copies nodes and edges from one graph into another through a copy factory, skipping any element
 * the optional filter rejects. The overridden copyNodes and copyEdges give the base class only the
 * elements the filter accepts. The three package-level copy methods all pass into copyGraphWith.
 * It first begins the copy, then copies the accepted nodes while recording each source-to-copy
 * pair in the base class's node map. Next it copies the accepted edges whose endpoints can be
 * mapped, and ends with finishCopy using both maps.
 */
package app.table;

import app.base.CopyFactory;
import app.base.GraphCopierBase;
import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeList;

import java.util.Map;

final class GraphCopier extends GraphCopierBase {
	private final FilterPredicate filter;
	private final GraphModel graphModel;

    /**
	 * Creates a copier using the given factory; only elements accepted by the
	 * predicate are copied, all of them if the predicate is null.
	 */
    GraphCopier(GraphModel graphModel, CopyFactory factory, FilterPredicate predicate) {
		super(factory);
		this.graphModel = graphModel;
		filter = predicate;
    }

	protected NodeCursor copyNodes(Graph graph) {
		NodeList nodes = new NodeList();
		for (NodeCursor nc = graph.nodes(); nc.ok(); nc.next()) {
			Node node = nc.node();
			if (filter == null || filter.acceptsNode(node)) nodes.add(node);
		}
		return nodes.nodes();
	}

	protected EdgeCursor copyEdges(Graph graph) {
		EdgeList edges = new EdgeList();
		for (EdgeCursor ec = graph.edges(); ec.ok(); ec.next()) {
			Edge edge = ec.edge();
			if (filter == null || filter.acceptsEdge(edge)) edges.add(edge);
		}
		return edges.edges();
	}

	/**
	 * Copies the given nodes from one graph into another.
	 */
	void copyNodesInto(Graph graph, NodeCursor nodes, Graph copy, NodeList nodesOut) {
		copyGraphWith(getFactory(), graph, nodes, null, copy, nodesOut, null);
	}

	/**
	 * Copies the given edges from one graph into another.
	 */
	void copyEdgesInto(Graph graph, EdgeCursor edges, Graph copy, EdgeList edgesOut) {
		copyGraphWith(getFactory(), graph, null, edges, copy, null, edgesOut);
	}

	/**
	 * Copies the given nodes and edges from one graph into another.
	 */
	void copyGraph(Graph graph, NodeCursor nodes, EdgeCursor edges, Graph copy, NodeList nodesOut, EdgeList edgesOut) {
		copyGraphWith(getFactory(), graph, nodes, edges, copy, nodesOut, edgesOut);
	}

	private void copyGraphWith(CopyFactory factory, Graph graph, NodeCursor nodes, EdgeCursor edges, Graph copy, NodeList nodesOut, EdgeList edgesOut) {
		beginCopy(factory, graph, copy);
		Map nodeMap = getNodeMap();
		// Nodes are copied before edges so that edge endpoints can be found in nodeMap. A null
		// cursor skips this phase.
		if (nodes != null) for (; nodes.ok(); nodes.next()) {
			Node source = nodes.node();
			if (filter == null || filter.acceptsNode(source)) {
				Node node = copyNode(factory, copy, source);
				// A null copy from the factory is neither mapped nor added to nodesOut.
				if (node != null) {
					nodeMap.put(source, node);
					if (nodesOut != null) nodesOut.add(node);
				}
			}
		}
		Map edgeMap = getEdgeMap();
		if (edges != null) for (; edges.ok(); edges.next()) {
			Edge source = edges.edge();
			if (filter == null || filter.acceptsEdge(source)) {
				Node source_src = source.source();
				Node source_tgt = source.target();
				Node node_src = mapNode(graph, source_src, copy, nodeMap);
				Node node_tgt = mapNode(graph, source_tgt, copy, nodeMap);
				// An edge is copied only if both endpoints map to nodes in the copy; otherwise it
				// is skipped without error.
				if (node_src != null && node_tgt != null) {
					Edge edge = copyEdge(factory, copy, node_src, node_tgt, source);
					if (edge != null) {
						edgeMap.put(source, edge);
						if (edgesOut != null) edgesOut.add(edge);
					}
				}
			}
		}
		finishCopy(factory, graph, copy, nodeMap, edgeMap);
	}

	/**
	 * Uses a node copied in this run if there is one; otherwise falls back to the graph model's
	 * own mapping of the node into the copy graph.
	 */
	private Node mapNode(Graph graph, Node node, Graph copy, Map nodeMap) {
		Node mapped = (Node) nodeMap.get(node);
		if (mapped != null) return mapped;
		return GraphModel.mapNode(graphModel, graph, node, copy);
	}
}
