package app.table;

import app.graph.Graph;

/**
 * Resolves a value of a model in a given graph.
 */
abstract class ModelLookupBase {
	ModelLookupBase(GraphModel model) {
	}

	abstract Object resolveValue(Graph graph);
}
