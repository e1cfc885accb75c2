package app.layout.routing;

import app.graph.Edge;

/**
 * A node's type, lane, layer and position in the layer. Type 1 marks a dummy node of a long edge.
 */
final class LayerNodeData implements NodePorts {
   private final byte type;
   private final Edge originalEdge;
   private final Lane lane;
   private Layer layer;
   private int position;

   LayerNodeData(byte type, Edge originalEdge, Lane lane) {
      this.type = type;
      this.originalEdge = originalEdge;
      this.lane = lane;
   }

   void setLayer(Layer layer) {
      this.layer = layer;
   }

   void setPosition(int position) {
      this.position = position;
   }

   int getPosition() {
      return this.position;
   }

   /**
    * -1 while the node is in no layer.
    */
   public int getLayerIndex() {
      return this.layer == null ? -1 : this.layer.getIndex();
   }

   public byte getType() {
      return this.type;
   }

   public Edge getOriginalEdge() {
      return this.originalEdge;
   }

   public Lane getLane() {
      return this.lane;
   }
}
