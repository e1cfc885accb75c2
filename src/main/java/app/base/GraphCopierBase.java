/*
 * Copies a graph in two passes through a CopyFactory: first the nodes the subclass's node cursor
 * yields, then the edges its edge cursor yields, recording each copy against its original. The
 * node map built in the first pass turns each edge's ends into copied nodes, so nodes must be
 * copied before edges. beginCopy replaces both maps at the start of every copy call, and
 * finishCopy passes them to the factory at the end. Subclasses can override the protected hooks;
 * an override of beginCopy must still create the maps, because both loops write to them.
 */
package app.base;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies the nodes and edges a subclass selects, through a CopyFactory.
 */
public abstract class GraphCopierBase {
   private final CopyFactory factory;
   /**
    * Original node to its copy, for the current copy call only.
    */
   private Map nodeMap;
   private Map edgeMap;

   protected GraphCopierBase(CopyFactory factory) {
      this.factory = factory;
   }

   public CopyFactory getFactory() {
      return this.factory;
   }

   protected abstract NodeCursor copyNodes(Graph graph);

   protected abstract EdgeCursor copyEdges(Graph graph);

   /**
    * Edges whose ends were not both copied are skipped.
    */
   public void copy(Graph graph, Graph copy) {
      // Must run first, because it creates the maps that both loops below write to.
      this.beginCopy(this.factory, graph, copy);
      for(NodeCursor nodes = this.copyNodes(graph); nodes.ok(); nodes.next()) {
         Node node = this.copyNode(this.factory, copy, nodes.node());
         // A null from the factory leaves the node unmapped, so the second pass skips every edge
         // that touches it.
         if (node != null) {
            this.nodeMap.put(nodes.node(), node);
         }
      }

      for(EdgeCursor edges = this.copyEdges(graph); edges.ok(); edges.next()) {
         Edge edge = edges.edge();
         // Null when copyNodes did not yield this end or the factory returned no copy for it.
         Node source = (Node)this.nodeMap.get(edge.source());
         Node target = (Node)this.nodeMap.get(edge.target());
         if (source != null && target != null) {
            Edge copied = this.copyEdge(this.factory, copy, source, target, edge);
            if (copied != null) {
               this.edgeMap.put(edge, copied);
            }
         }
      }

      // The factory receives the live maps, not copies of them.
      this.finishCopy(this.factory, graph, copy, this.nodeMap, this.edgeMap);
   }

   protected void beginCopy(CopyFactory factory, Graph graph, Graph copy) {
      this.nodeMap = new HashMap();
      this.edgeMap = new HashMap();
   }

   protected Map getNodeMap() {
      return this.nodeMap;
   }

   protected Map getEdgeMap() {
      return this.edgeMap;
   }

   protected Node copyNode(CopyFactory factory, Graph copy, Node node) {
      return factory.copyNode(copy, node);
   }

   protected Edge copyEdge(CopyFactory factory, Graph copy, Node source, Node target, Edge edge) {
      return factory.copyEdge(copy, source, target, edge);
   }

   protected void finishCopy(CopyFactory factory, Graph graph, Graph copy, Map nodeMap, Map edgeMap) {
      factory.copyFinished(graph, copy, nodeMap, edgeMap);
   }
}
