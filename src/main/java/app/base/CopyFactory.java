/*
 * Callbacks a graph copier uses to make each copied node and edge, then to hand over the finished
 * original-to-copy maps.
 */
package app.base;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import java.util.Map;

public interface CopyFactory {
   Node copyNode(Graph copy, Node original);

   Edge copyEdge(Graph copy, Node source, Node target, Edge original);

   void copyFinished(Graph graph, Graph copy, Map nodeMap, Map edgeMap);
}
