package app.table;

import app.graph.Graph;

/**
 * Resolves a value of a model in a given graph.
 */
abstract class ModelLookupBase {
	final GraphModel model;

	ModelLookupBase(GraphModel model) {
		this.model = model;
	}

	abstract Object resolveValue(Graph graph);
}
