/*
 * Precomputes one float key per edge and compares edges by that key, smallest first. The key is
 * the position of the edge's source node within its layer plus a small shift taken from the source
 * port offset. So edges are ordered mainly by source node and then by port within the node.
 */
package app.layout.routing;

import app.geom.PointD;
import app.graph.Edge;
import app.graph.ListCell;
import app.graph.Node;
import app.layout.BoundaryBox;
import app.layout.Graph;
import app.util.MathUtil;
import java.util.Comparator;

final class OffsetComparator implements Comparator {
   private final float[] offsets;

   public OffsetComparator(Graph graph, NodeLayers nodeLayers, LayoutData layoutData) {
      boolean stop = Flags.stop;
      // The array is indexed by edge index, so every edge index must be below graph.edgeCount().
      this.offsets = new float[graph.edgeCount()];

      for(int layerIndex = 0; layerIndex < nodeLayers.layerCount(); ++layerIndex) {
         Layer layer = nodeLayers.getLayer(layerIndex);
         int position = 0;

         for(ListCell cell = layer.getNodeList().firstCell(); cell != null; cell = cell.succ()) {
            Node node = (Node)cell.getInfo();
            if (stop) {
               return;
            }

            //出边的值为节点在层内的位置加上由端口偏移得到的小偏移
            for(Edge edge = node.firstOutEdge(); edge != null; edge = edge.nextOutEdge()) {
               BoundaryBox side = layoutData.getEdgeData(edge).getHighType();
               PointD offset = graph.getSourceOffset(edge);
               float shift;
               // For side 4 the shift is 0.3 minus y/10000, and for side 8 it is -0.3 plus
               // y/10000. A free or missing side uses x/10000. For example, position 2 with side 4
               // and y = 500 gives 2 + 0.3 - 0.05 = 2.25.
               if (side != null && !side.isFree()) {
                  switch (side.getSide()) {
                     case 4 -> shift = 0.3F - (float)(offset.y / 10000.0D);
                     case 8 -> shift = -0.3F + (float)(offset.y / 10000.0D);
                     default -> shift = (float)(offset.x / 10000.0D);
                  }
               } else {
                  shift = (float)(offset.x / 10000.0D);
               }

               this.offsets[edge.index()] = position + shift;
            }

            ++position;
         }
      }

   }

   public int compare(Object first, Object second) {
      return MathUtil.compareFloats(this.offsets[((Edge)first).index()], this.offsets[((Edge)second).index()]);
   }
}
