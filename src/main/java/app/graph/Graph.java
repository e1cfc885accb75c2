package app.graph;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A mutable directed graph. Node and edge indices are list positions and stay 0..count-1 after
 * any removal or hiding, so arrays sized by nodeCount() or edgeCount() can be indexed by them.
 */
public class Graph {
   private final List nodes = new ArrayList();
   private final List edges = new ArrayList();
   private final Map dataProviders = new HashMap();

   public Node createNode() {
      Node node = new Node();
      node.index = this.nodes.size();
      this.nodes.add(node);
      return node;
   }

   public Edge createEdge(Node source, Node target) {
      Edge edge = new Edge(source, target);
      this.reinsertEdge(edge);
      return edge;
   }

   public NodeCursor nodes() {
      return new ArrayCursor(this.nodes.toArray());
   }

   public NodeCursor getNodeCursor() {
      return this.nodes();
   }

   public EdgeCursor edges() {
      return new ArrayCursor(this.edges.toArray());
   }

   public Edge[] getEdgeArray() {
      return (Edge[])this.edges.toArray(new Edge[0]);
   }

   public int nodeCount() {
      return this.nodes.size();
   }

   public int edgeCount() {
      return this.edges.size();
   }

   public boolean containsEdge(Edge edge) {
      return edge.index < this.edges.size() && this.edges.get(edge.index) == edge;
   }

   /**
    * Takes the edge out of the graph and its ends' lists; the edge keeps its ends for reinsertEdge.
    */
   public void hideEdge(Edge edge) {
      this.edges.remove(edge.index);
      renumber(this.edges, edge.index);
      edge.source.outEdges.remove(edge);
      edge.target.inEdges.remove(edge);
   }

   public void reinsertEdge(Edge edge) {
      edge.index = this.edges.size();
      this.edges.add(edge);
      edge.source.outEdges.add(edge);
      edge.target.inEdges.add(edge);
   }

   public void removeEdge(Edge edge) {
      this.hideEdge(edge);
   }

   public void removeNode(Node node) {
      while(node.firstOutEdge() != null) {
         this.removeEdge(node.firstOutEdge());
      }

      while(node.firstInEdge() != null) {
         this.removeEdge(node.firstInEdge());
      }

      this.nodes.remove(node.index);
      renumber(this.nodes, node.index);
   }

   public void changeEdge(Edge edge, Node newSource, Node newTarget) {
      edge.source.outEdges.remove(edge);
      edge.target.inEdges.remove(edge);
      edge.source = newSource;
      edge.target = newTarget;
      newSource.outEdges.add(edge);
      newTarget.inEdges.add(edge);
   }

   public DataMap getDataProvider(Object key) {
      return (DataMap)this.dataProviders.get(key);
   }

   public void addDataProvider(Object key, DataMap map) {
      this.dataProviders.put(key, map);
   }

   /**
    * This graph's node at the index of the given node, which may belong to a copy of this graph.
    */
   public Node getNode(Node node) {
      return (Node)this.nodes.get(node.index);
   }

   private static void renumber(List items, int from) {
      for(int i = from; i < items.size(); ++i) {
         Object item = items.get(i);
         if (item instanceof Node) {
            ((Node)item).index = i;
         } else {
            ((Edge)item).index = i;
         }
      }
   }
}
