/*
 * Ranks the lanes used by layered nodes and then reorders layers whose nodes are out of lane
 * order. buildEntries must run first. It sorts all lanes found on nodes, gives equal lanes the
 * same dense index, and stores the distinct lanes for getEntry. assignLayerOrder does nothing
 * until buildEntries has found at least one lane. After that, it sorts only those layers in which
 * the lane indices go down somewhere.
 */
package app.layout.routing;

import app.graph.ListCell;
import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.Graph;
import app.util.MathUtil;
import java.util.ArrayList;
import java.util.List;

class EntryOrdering {
   /**
    * Set by buildEntries once at least one lane is found, and it enables assignLayerOrder.
    */
   private boolean built;
   private Lane[] entries;

   public EntryOrdering() {
      this.built = false;
      this.entries = null;
   }

   //若层内节点的泳道序号不是递增的，就按泳道重新排序
   public void assignLayerOrder(Graph graph, NodeLayers nodeLayers, LayoutData layoutData) {
      boolean stop = Flags.stop;
      if (this.built) {
         // Holds, per node index, the rank that buildEntries gave to the node's lane. Nodes
         // without a lane get -1. The comparator is given this same array, so later edits to it
         // affect the sort.
         int[] laneIndices = new int[graph.nodeCount()];
         LaneIndexComparator comparator = new LaneIndexComparator(this, laneIndices);
         NodeCursor nodes = graph.getNodeCursor();

         while(nodes.ok()) {
            Node node = nodes.node();
            Lane lane = layoutData.getNodeData(node).getLane();
            laneIndices[node.index()] = lane == null ? -1 : lane.getIndex();
            nodes.next();
            if (stop) {
               break;
            }
         }

         Node[] sorted = null;

         for(int layerIndex = 0; layerIndex < nodeLayers.layerCount(); ++layerIndex) {
            Layer layer = nodeLayers.getLayer(layerIndex);
            int inOrder = 1;
            int lastIndex = -1;
            ListCell cell = layer.getNodeList().firstCell();
            int check;

            // Scans the layer and ignores nodes without a lane. A layer counts as out of order as
            // soon as a rank falls below an earlier one. For example, ranks 0, -1, 2, 1 fail at
            // the final 1.
            while(true) {
               if (cell != null) {
                  int nodeIndex = ((Node)cell.getInfo()).index();
                  check = laneIndices[nodeIndex];
                  if (stop) {
                     break;
                  }

                  if (check >= 0) {
                     if (check < lastIndex) {
                        inOrder = 0;
                        check = inOrder;
                        break;
                     }

                     lastIndex = check;
                  }

                  cell = cell.succ();
                  continue;
               }

               check = inOrder;
               break;
            }

            if (check == 0) {
               int lastLane = -1;
               // The scratch array is reused across layers and is reallocated only when a layer is
               // larger than any earlier one.
               if (sorted == null || sorted.length < layer.getNodeList().size()) {
                  sorted = new Node[layer.getNodeList().size()];
               }

               int count = 0;
               cell = layer.getNodeList().firstCell();
               int start;

               while(true) {
                  if (cell != null) {
                     Node node = (Node)cell.getInfo();
                     int nodeIndex = node.index();
                     int laneIndex = laneIndices[nodeIndex];
                     NodePorts nodeData = layoutData.getNodeData(node);
                     start = laneIndex;
                     if (stop) {
                        break;
                     }

                     // A node without a lane takes the last lane seen, so it sorts next to its
                     // predecessor. For example, ranks 2, -1 become 2, 2. A type-12 node resets
                     // the last lane to its own rank, while other nodes keep the largest rank so
                     // far. So ranks 3, 1 followed by a laneless node give that node 3, or 1 if
                     // the node with rank 1 has type 12.
                     if (laneIndex < 0) {
                        laneIndices[nodeIndex] = lastLane;
                     } else if (nodeData.getType() == 12) {
                        lastLane = laneIndex;
                     } else {
                        lastLane = Math.max(lastLane, laneIndex);
                     }

                     sorted[count] = node;
                     cell = cell.succ();
                     ++count;
                     continue;
                  }

                  // Only the first count slots are sorted. Leftover entries from a larger earlier
                  // layer are outside that range.
                  MathUtil.sortRange(sorted, 0, count, comparator);
                  start = 0;
                  break;
               }

               cell = layer.getNodeList().firstCell();

               // The sorted nodes are written back into the layer's own cells, and the list is
               // then handed to the layer so that it can apply the new order.
               for(int position = start; cell != null; ++position) {
                  cell.setInfo(sorted[position]);
                  cell = cell.succ();
                  if (stop) {
                     return;
                  }
               }

               layer.replaceNodes(layer.getNodeList());
            }

            if (stop) {
               break;
            }
         }

      }
   }

   public void buildEntries(Graph graph, NodeLayers nodeLayers, LayoutData layoutData) {
      boolean stop = Flags.stop;
      List lanes = new ArrayList();

      for(int layerIndex = 0; layerIndex < nodeLayers.layerCount(); ++layerIndex) {
         Layer layer = nodeLayers.getLayer(layerIndex);
         if (stop) {
            return;
         }

         ListCell cell = layer.getNodeList().firstCell();

         while(cell != null) {
            Lane lane = layoutData.getNodeData((Node)cell.getInfo()).getLane();
            if (stop) {
               break;
            }

            if (lane != null) {
               lanes.add(lane);
            }

            cell = cell.succ();
            if (stop) {
               break;
            }
         }

         if (stop) {
            break;
         }
      }

      // With no lanes at all, built stays false and entries stays null. Later calls then become
      // no-ops or return null.
      if (lanes.size() > 0) {
         Lane[] distinct = new Lane[lanes.size()];
         this.built = true;
         // The list has one entry per node with a lane, so it contains duplicates. Sorting puts
         // equal lanes next to each other for the ranking below.
         MathUtil.sortList(lanes, null);
         int rank = 0;
         Lane previous = (Lane)lanes.get(0);
         distinct[rank] = previous;
         previous.setIndex(rank);
         int next = 1;

         while(true) {
            if (next < lanes.size()) {
               Lane lane = (Lane)lanes.get(next);
               if (stop) {
                  break;
               }

               // Because the list is sorted, only a strictly greater lane starts a new rank. Lanes
               // A, A, B get ranks 0, 0, 1, and entries holds A and B.
               if (lane.compareTo(previous) > 0) {
                  ++rank;
                  distinct[rank] = lane;
               }

               lane.setIndex(rank);
               previous = lane;
               ++next;
               continue;
            }

            this.entries = new Lane[rank + 1];
            break;
         }

         // The oversized scratch array is trimmed to the number of distinct ranks.
         System.arraycopy(distinct, 0, this.entries, 0, this.entries.length);
      }
   }

   /**
    * Returns null for a negative or too large index, and before buildEntries has found any lane.
    */
   Lane getEntry(int index) {
      return this.entries != null && index >= 0 && index < this.entries.length ? this.entries[index] : null;
   }
}
