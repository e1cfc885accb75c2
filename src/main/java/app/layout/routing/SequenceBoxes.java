package app.layout.routing;

import app.graph.Edge;
import app.graph.Node;
import app.layout.EdgeLayout;
import app.layout.Graph;

/**
 * Makes the dummy nodes and edges of long-edge chains.
 */
final class SequenceBoxes {
   private final Graph graph;
   private final LayoutData layoutData;

   SequenceBoxes(Graph graph, LayoutData layoutData) {
      this.graph = graph;
      this.layoutData = layoutData;
   }

   Node createDummyNode(Layer layer, Edge edge, Lane lane) {
      Node node = this.graph.createNode();
      this.layoutData.setNodeData(node, new LayerNodeData((byte)1, edge, lane));
      layer.addNode(node);
      return node;
   }

   /**
    * The first segment keeps the original's source offset, the last its target offset.
    */
   Edge createDummyEdge(Node source, Node target, Edge original, boolean first, boolean last) {
      Edge edge = this.graph.createEdge(source, target);
      EdgeLayout layout = this.graph.getEdgeLayout(edge);
      if (first) {
         layout.setSourcePoint(this.graph.getSourceOffset(original));
      }

      if (last) {
         layout.setTargetPoint(this.graph.getTargetOffset(original));
      }

      return edge;
   }
}
