package app.layout.routing;

import app.graph.Edge;
import app.graph.Node;
import java.util.HashMap;
import java.util.Map;

/**
 * Layer data of each node; every edge shares one placeholder edge data.
 */
class LayoutData {
   private static final PortSides EDGE_DATA = new EmptyLayoutNode();
   private final Map nodeData = new HashMap();

   void setNodeData(Node node, NodePorts data) {
      this.nodeData.put(node, data);
   }

   NodePorts getNodeData(Node node) {
      return (NodePorts)this.nodeData.get(node);
   }

   PortSides getEdgeData(Edge edge) {
      return EDGE_DATA;
   }
}
