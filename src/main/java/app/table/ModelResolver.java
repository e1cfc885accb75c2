/*
 * Resolves one fixed node of the model's own graph into its counterpart in a given graph, using
 * the graph model's node mapping.
 */
package app.table;

import app.graph.Graph;
import app.graph.Node;

class ModelResolver extends ModelLookupBase {
	private final Node model;
	private final GraphModel graphModel;

	ModelResolver(GraphModel graphModel, Node node) {
		super(graphModel);
		this.graphModel = graphModel;
		model = node;
	}

	Object resolveValue(Graph graph) {
		return GraphModel.mapNode(graphModel, GraphModel.getGraph(graphModel), model, graph);
	}
}
