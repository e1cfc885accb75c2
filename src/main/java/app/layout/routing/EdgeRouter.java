/*
 * Splits edges that span several layers into chains of one-layer pieces, and later folds such
 * chains back into the original edge's path. routeLongEdges calls insertDummies for each edge
 * whose target layer is more than one past its source layer. insertDummies gets a lane from
 * pickLane, builds one node per skipped layer through sequenceBoxes, and hides the original edge.
 * mergeBends undoes this afterwards: it reinserts each hidden edge, gives it the points gathered
 * along its chain, and deletes the type-1 nodes. pickLane chooses a lane from an edge-group rule,
 * a per-edge flag map, or the band capacities of the end nodes.
 */
package app.layout.routing;

import app.geom.PointD;
import app.graph.CellList;
import app.graph.DataMap;
import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.Node;
import app.graph.NodeCursor;
import app.layout.EdgeLayout;
import app.layout.Graph;
import app.layout.grid.GridCell;
import app.table.HashNode;

final class EdgeRouter {
   private static final long hashSeed = HashNode.create(3848346578158044162L, -817555359178764860L, null).key(76760849106889L);

   /**
    * Each edge in the array is checked against the layer indices of its ends. Only forward edges
    * that skip at least one layer get new nodes. Source layer 2 and target layer 5 give a
    * difference of 3, so nodes are added in layers 3 and 4. Edges within one layer, into the next
    * layer, or going backwards are left as they are. The node and edge lists are not gathered here
    * (collect is false).
    */
   public void routeLongEdges(Graph graph, NodeLayers nodeLayers, LayoutData layoutData, SequenceBoxes sequenceBoxes) {
      boolean stop = Flags.stop;
      Edge[] edges = graph.getEdgeArray();
      int count = edges.length;

      for(int i = 0; i < count; ++i) {
         Edge edge = edges[i];
         NodePorts sourceData = layoutData.getNodeData(edge.source());
         if (layoutData.getNodeData(edge.target()).getLayerIndex() - sourceData.getLayerIndex() > 1) {
            this.insertDummies(graph, edge, nodeLayers, layoutData, sequenceBoxes, false);
         }

         if (stop) {
            break;
         }
      }

   }

   /**
    * Runs in two passes. The first pass rebuilds the path of each chained original edge. The
    * second pass deletes every node whose type is 1. Paths must be read before the removal,
    * because the points come from the chain's own edges.
    */
   public void mergeBends(Graph graph, LayoutData layoutData) {
      boolean stop = Flags.stop;
      NodeCursor nodes = graph.getNodeCursor();
      byte type = 0;
      boolean pending = false;

      while(nodes.ok()) {
         Node node = nodes.node();
         NodePorts nodeData = layoutData.getNodeData(node);
         type = nodeData.getType();
         if (stop) {
            pending = true;
            break;
         }

         // The original edge is absent only until its chain is handled, because it is reinserted
         // below. So each chain is processed once, by whichever of its nodes the cursor meets
         // first, and the other nodes of that chain are skipped.
         if (type == 1 && !graph.containsEdge(nodeData.getOriginalEdge())) {
            Node previous = node.firstInEdge().source();

            //沿入边往回找到这串类型为1的节点中的第一个
            while(true) {
               // The loop walks back along first in-edges until it reaches a predecessor that is
               // not type 1. That predecessor is the real source of the chain, so the path can be
               // collected starting from its first edge.
               if (layoutData.getNodeData(previous).getType() == 1) {
                  node = previous;
                  previous = node.firstInEdge().source();
                  if (stop) {
                     break;
                  }

                  continue;
               }

               graph.reinsertEdge(nodeData.getOriginalEdge());
               break;
            }

            Edge edge = node.firstInEdge();
            CellList path = new CellList();
            PointD target;
            boolean same;

            //把整条链上的点收集为原边的路径
            while(true) {
               if (layoutData.getNodeData(edge.target()).getType() == 1) {
                  PointD source = graph.getSourcePoint(edge);
                  path.add(source);
                  path.appendAll(graph.getBendPoints(edge));
                  target = graph.getTargetPoint(edge);
                  // The end point is added only when it differs from the segment's own start
                  // point. For example, a zero-length segment from (10,40) to (10,40) adds a
                  // single point, not the same point twice.
                  same = target.equals(source);
                  if (stop) {
                     break;
                  }

                  if (!same) {
                     path.add(target);
                  }

                  // The walk moves forward along the first out-edge. Each chain node is expected
                  // to have exactly this one continuation.
                  edge = edge.target().firstOutEdge();
                  continue;
               }

               // This final segment ends at the chain's real target, so the loop stops after its
               // points are added.
               PointD source = graph.getSourcePoint(edge);
               path.add(source);
               path.appendAll(graph.getBendPoints(edge));
               target = graph.getTargetPoint(edge);
               same = target.equals(source);
               break;
            }

            if (!same) {
               path.add(target);
            }

            // The gathered points are source point, bends and target point of every segment, in
            // order. They become the full path of the reinserted original edge.
            graph.setPath(nodeData.getOriginalEdge(), path);
         }

         nodes.next();
         if (stop) {
            break;
         }
      }

      // A fresh cursor is needed because the first pass ran the old one to its end.
      if (!pending) {
         nodes = graph.getNodeCursor();
      }

      //再删除所有类型为1的节点
      while(true) {
         // Each node's type is read first. The node is then removed if its type is 1, and the
         // cursor is advanced. This alternation removes every type-1 node in one sweep.
         if (pending) {
            if (type == 1) {
               graph.removeNode(nodes.node());
            }

            nodes.next();
            if (stop) {
               return;
            }

            pending = false;
         } else if (nodes.ok()) {
            type = layoutData.getNodeData(nodes.node()).getType();
            pending = true;
         } else {
            return;
         }
      }

   }

   /**
    * Merges the two edges that meet at node into one. The node must have both an in-edge and an
    * out-edge. The in-edge gains the junction point(s), where the out-edge's start is added only
    * if it differs from the in-edge's end. It then gains the out-edge's bends and its target
    * point, and is reconnected to the out-edge's target. After that the out-edge and the node are
    * removed.
    */
   public void moveEdgeSegment(Graph graph, NodeLayers nodeLayers, Node node, LayoutData layoutData, SequenceBoxes sequenceBoxes) {
      boolean stop = Flags.stop;
      Edge inEdge = node.firstInEdge();
      Edge outEdge = node.firstOutEdge();

      EdgeLayout inLayout = graph.getEdgeLayout(inEdge);
      EdgeLayout outLayout = graph.getEdgeLayout(outEdge);
      PointD target = graph.getTargetPoint(inEdge);
      inLayout.addPoint(target.x, target.y);
      PointD source = graph.getSourcePoint(outEdge);
      if (source.x != target.x || source.y != target.y) {
         inLayout.addPoint(source.x, source.y);
      }

      for(int i = 0; i < outLayout.pointCount(); i++) {

         PointD point = outLayout.getPoint(i);
         inLayout.addPoint(point.x, point.y);
         if (stop) {
            return;
         }
      }

      inLayout.setTargetPoint(outLayout.getTargetPoint());
      //重定向边
      graph.changeEdge(inEdge, inEdge.source(), outEdge.target());
      //把无用的边删除
      graph.removeEdge(outEdge);
      graph.removeNode(node);
   }

   /**
    * Both end nodes must have a lane band, otherwise the result is null. If neither band is
    * overfull, the result is also null. Otherwise the lane of the end with the larger band
    * capacity is returned. Capacities 3 (source) and 5 (target) give the target's lane, and a tie
    * gives the source's lane.
    */
   private static Lane pickEdgePort(Edge edge, NodeLayers nodeLayers, LayoutData layoutData) {
      NodePorts sourceData = layoutData.getNodeData(edge.source());
      NodePorts targetData = layoutData.getNodeData(edge.target());
      LaneBand sourceBand = lookupBand(sourceData, nodeLayers);
      LaneBand targetBand = lookupBand(targetData, nodeLayers);
      if (sourceBand != null && targetBand != null) {
         boolean sourceExcess = hasExcess(sourceBand);
         boolean targetExcess = hasExcess(targetBand);
         if (!sourceExcess && !targetExcess) {
            return null;
         } else {
            return sourceBand.getCapacity() < targetBand.getCapacity() ? targetData.getLane() : sourceData.getLane();
         }
      } else {
         return null;
      }
   }

   /**
    * Used equal to capacity is not excess. Only a strictly larger use counts.
    */
   private static boolean hasExcess(LaneBand band) {
      return band.getUsed() > band.getCapacity();
   }

   /**
    * Returns null when the node has no data or no lane, or when its layer has no grid cell.
    * PathGroup layers always report no cell.
    */
   private static LaneBand lookupBand(NodePorts nodeData, NodeLayers nodeLayers) {
      if (nodeData != null && nodeData.getLane() != null) {
         Layer layer = nodeLayers.getLayer(nodeData.getLayerIndex());
         GridCell cell = layer.getCoord();
         return cell == null ? null : nodeData.getLane().getBand(cell);
      } else {
         return null;
      }
   }

   /**
    * Returns null, and changes nothing, when the target lies at most one layer past the source.
    * Otherwise it adds one node per layer strictly between the ends. Source layer 1 and target
    * layer 4 give nodes in layers 2 and 3 joined by three edges. The fourth argument of
    * createDummyEdge marks only the first piece, the one leaving the real source. The returned
    * list exists only when collect is true.
    */
   public EdgeList insertDummies(Graph graph, Edge edge, NodeLayers nodeLayers, LayoutData layoutData, SequenceBoxes sequenceBoxes, boolean collect) {
      boolean stop = Flags.stop;
      //获取源点和终点的数据信息
      NodePorts sourceData = layoutData.getNodeData(edge.source());
      NodePorts targetData = layoutData.getNodeData(edge.target());
      if (sourceData.getLayerIndex() + 1 >= targetData.getLayerIndex()) {
         return null;
      } else {
         EdgeList created = null;
         if (collect) {
            created = new EdgeList();
         }

         Node previous = edge.source();
         Lane lane = pickLane(edge, graph, layoutData, nodeLayers);
         Node end = null;

         //遍历层，连接起源点和终点
         for(int layer = sourceData.getLayerIndex() + 1; layer < targetData.getLayerIndex(); ++layer) {
            Node dummy = sequenceBoxes.createDummyNode(nodeLayers.getLayer(layer), edge, lane);
            if (stop) {
               end = dummy;
               break;
            }

            Edge part = sequenceBoxes.createDummyEdge(previous, dummy, edge, previous == edge.source(), false);
            if (created != null) {
               created.addEdge(part);
            }

            previous = dummy;
         }

         // The final piece is the only one created with the last flag set, and it joins the last
         // added node to the real target.
         Edge last = sequenceBoxes.createDummyEdge(previous, end != null ? end : edge.target(), edge, false, true);
         if (created != null) {
            created.addEdge(last);
         }

         // The original edge is hidden, not deleted, so mergeBends can reinsert it later.
         if (graph.containsEdge(edge)) {
            graph.hideEdge(edge);
         }

         return created;
      }
   }

   /**
    * Tries three rules in order. For a null edge the result is null. If the edge's primary edge
    * belongs to the graph's edge groups and pickLaneFallback finds a lane, that lane is used.
    * Otherwise, if the graph provides the boolean map, the flag and the edge data choose the
    * source or target lane. Without that map, band capacities decide through pickEdgePort.
    */
   static Lane pickLane(Edge edge, Graph graph, LayoutData layoutData, NodeLayers nodeLayers) {
      long seed = hashSeed ^ 0x68a7ab2eddd4L;
      if (edge == null) {
         return null;
      } else {
         DataMap toSourceLane = graph.getDataProvider("com.yworks.yfiles.bpmn.layout.BpmnLayouter.ASSIGN_DUMMIES_TO_SOURCE_LANE");
         EdgeGroups groups = EdgeGroups.forGraph(graph);
         Edge primary = layoutData.getEdgeData(edge).getPrimaryEdge();
         if (groups != null && groups.contains(primary)) {
            Lane lane = pickLaneFallback(edge, layoutData);
            if (lane != null) {
               return lane;
            }
         }

         if (toSourceLane != null) {
            PortSides edgeData = layoutData.getEdgeData(edge);

            NodePorts sourceData = layoutData.getNodeData(edge.source());
            NodePorts targetData = layoutData.getNodeData(edge.target());
            // A set flag with non-empty edge data gives the source lane, and with empty edge data
            // the target lane. An unset flag reverses both choices.
            if (toSourceLane.getBool(edge)) {
               return edgeData.isEmpty() ? targetData.getLane() : sourceData.getLane();
            }

            return edgeData.isEmpty() ? sourceData.getLane() : targetData.getLane();
         } else {
            return pickEdgePort(edge, nodeLayers, layoutData);
         }
      }
   }

   /**
    * Applies only when an end node has type 17. A type-17 source gives the source's lane, and if
    * only the target has type 17 the target's lane is used. A null lane gives null, and the other
    * end is then not tried.
    */
   private static Lane pickLaneFallback(Edge edge, LayoutData layoutData) {
      boolean stop = Flags.stop;
      Node source = edge.source();
      Node target = edge.target();
      NodePorts sourceData = layoutData.getNodeData(source);
      NodePorts targetData = layoutData.getNodeData(target);
      if (sourceData.getType() == 17 || targetData.getType() == 17) {
         Lane lane;
         if (sourceData.getType() == 17) {
            lane = sourceData.getLane();
            if (stop) {
               lane = targetData.getLane();
            }
         } else {
            lane = targetData.getLane();
         }

         if (lane != null) {
            return lane;
         }
      }

      return null;
   }
}
