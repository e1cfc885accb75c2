/*
 * Builds a small layered graph by hand, then calls the routing steps in this order: long-edge
 * routing, entry building, layer ordering, placing each node by its layer and position, and bend
 * merging. Every step gets the same graph, LayerStore and LayoutData. Finally it prints each
 * edge's source point, bends and target point. The names map is used only for that output.
 */
package app.layout.routing;

import app.geom.PointD;
import app.graph.DataMap;
import app.graph.Edge;
import app.graph.ListCell;
import app.graph.Node;
import app.layout.Graph;
import app.layout.grid.GridStripe;
import java.util.HashMap;
import java.util.Map;

/**
 * Routes the long edges of a four-layer graph through two lanes and prints each edge's path.
 */
final class RoutingExample {
   public static void main(String[] args) {
      DataMap toSourceLane = new DataMap();
      Graph graph = new Graph() {
         // The router reads its lane flag under a key that ends in this name.
         public DataMap getDataProvider(Object key) {
            return String.valueOf(key).endsWith("ASSIGN_DUMMIES_TO_SOURCE_LANE") ? toSourceLane : super.getDataProvider(key);
         }
      };
      LayoutData data = new LayoutData();
      LayerStore layers = new LayerStore(data);
      // Creates four empty layers, indexed 0 to 3. They must exist before any node is added,
      // because node() looks up each node's layer by index.
      for(int i = 0; i < 4; ++i) {
         layers.createLayer((byte)0);
      }

      EntryRegistry registry = new EntryRegistry();
      Lane left = registry.createEntry(new GridStripe(200.0D, 10.0D, 10.0D, 100.0D));
      Lane right = registry.createEntry(new GridStripe(200.0D, 10.0D, 10.0D, 100.0D));
      Map names = new HashMap();
      // a, d and f are in the right lane and b, c and e in the left. By layer: a and b are in 0, c
      // in 1, d in 2, e and f in 3.
      Node a = node(graph, data, layers, names, "a", 0, right);
      Node b = node(graph, data, layers, names, "b", 0, left);
      Node c = node(graph, data, layers, names, "c", 1, left);
      node(graph, data, layers, names, "d", 2, right);
      Node e = node(graph, data, layers, names, "e", 3, left);
      Node f = node(graph, data, layers, names, "f", 3, right);
      // Only the edge from a to e has an entry in the map that the overridden provider returns for
      // the lane key.
      toSourceLane.set(graph.createEdge(a, e), Boolean.TRUE);
      graph.createEdge(b, f);
      graph.createEdge(c, e);
      graph.createEdge(b, c);

      EdgeRouter router = new EdgeRouter();
      // The edges from a to e and from b to f span layers 0 to 3, and the edge from c to e spans 1
      // to 3; the edge from b to c joins neighbouring layers.
      router.routeLongEdges(graph, layers, data, new SequenceBoxes(graph, data));
      EntryOrdering ordering = new EntryOrdering();
      ordering.buildEntries(graph, layers, data);
      ordering.assignLayerOrder(graph, layers, data);
      for(int i = 0; i < layers.layerCount(); ++i) {
         for(ListCell cell = layers.getLayer(i).getNodeList().firstCell(); cell != null; cell = cell.succ()) {
            Node node = (Node)cell.getInfo();
            // x is 60 times the node's position in its layer and y is 100 times the layer index,
            // so position 2 in layer 3 gives (120, 300).
            graph.setCenter(node, 60.0D * ((LayerNodeData)data.getNodeData(node)).getPosition(), 100.0D * i);
         }
      }

      // Runs after the centres are set, because end points are computed from centres plus offsets.
      router.mergeBends(graph, data);
      Edge[] edges = graph.getEdgeArray();
      for(int i = 0; i < edges.length; ++i) {
         // Names come only from node(), so any node made elsewhere prints as null.
         StringBuilder line = new StringBuilder(names.get(edges[i].source()) + " -> " + names.get(edges[i].target()) + ":");
         append(line, graph.getSourcePoint(edges[i]));
         for(ListCell cell = graph.getBendPoints(edges[i]).firstCell(); cell != null; cell = cell.succ()) {
            append(line, (PointD)cell.getInfo());
         }

         append(line, graph.getTargetPoint(edges[i]));
         System.out.println(line);
      }
   }

   /**
    * Registers a type-0 node with no original edge and the given lane, then appends it to the
    * given layer, which must already exist.
    */
   private static Node node(Graph graph, LayoutData data, LayerStore layers, Map names, String name, int layer, Lane lane) {
      Node node = graph.createNode();
      data.setNodeData(node, new LayerNodeData((byte)0, null, lane));
      layers.getLayer(layer).addNode(node);
      names.put(node, name);
      return node;
   }

   private static void append(StringBuilder line, PointD point) {
      line.append(" (").append(point.x).append(", ").append(point.y).append(")");
   }
}
