/*
 * A layer that holds an ordered node list and an edge list. It records each node's layer and
 * position in the owner's per-node data. Its index may be stale: getIndex asks the owner to
 * reindex when the owner is marked dirty. commit reports a change to the owner and rejects a
 * negative index. replaceNodes and removeNode both renumber the nodes they touch.
 */
package app.layout.routing;

import app.graph.CellList;
import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.ListCell;
import app.graph.Node;
import app.graph.NodeList;
import app.layout.grid.GridCell;

final class PathGroup implements Layer {
   int index;
   NodeList nodes;
   byte kind;
   EdgeList edges;
   private final LayerStore owner;

   public void commit() {
      if (this.index < 0) {
         throw new IllegalStateException();
      } else {
         this.owner.layerChanged(this.getIndex());
      }
   }

   public PathGroup(LayerStore owner, byte kind, int index) {
      this.owner = owner;
      this.nodes = new NodeList();
      this.edges = new EdgeList();
      this.index = index;
      this.kind = kind;
   }

   /**
    * The new node's position is the current list size, so positions match list order.
    */
   public void addNode(Node node) {
      LayerNodeData data = (LayerNodeData)this.owner.nodeData.getNodeData(node);
      data.setLayer(this);
      data.setPosition(this.nodes.size());
      this.nodes.add(node);
   }

   public int getIndex() {
      if (this.owner.dirty) {
         this.owner.reindex();
      }

      return this.index;
   }

   /**
    * No grid cell is ever kept, so EdgeRouter.lookupBand finds no band for nodes in such a layer.
    */
   public GridCell getCoord() {
      return null;
   }

   public void setCoord(GridCell cell) {
   }

   public NodeList getNodeList() {
      return this.nodes;
   }

   public byte getKind() {
      return this.kind;
   }

   /**
    * The new order must have exactly as many nodes as the layer, or IllegalArgumentException is
    * thrown. The nodes are copied into the existing cells, and each node's position is set to its
    * new place.
    */
   public void replaceNodes(CellList order) {
      boolean stop = Flags.stop;
      if (order.size() != this.nodes.size()) {
         throw new IllegalArgumentException();
      } else {
         ListCell source = order.firstCell();
         ListCell target = this.nodes.firstCell();

         for(int position = 0; source != null; position++) {
            Node node = (Node)source.getInfo();
            target.setInfo(node);
            ((LayerNodeData)this.owner.nodeData.getNodeData(node)).setPosition(position);
            source = source.succ();
            target = target.succ();
            if (stop) {
               break;
            }
         }

      }
   }

   /**
    * The node is removed and the nodes after it move down one position. For example, A, B, C minus
    * B leaves A at 0 and C at 1. A node not in the layer only causes the positions to be
    * rewritten.
    */
   public void removeNode(Node node) {
      boolean stop = Flags.stop;
      int position = 0;
      ListCell cell = this.nodes.firstCell();

      while(cell != null) {
         Node current = (Node)cell.getInfo();
         renumber: {
            if (current == node) {
               this.nodes.removeCell(cell);
               if (!stop) {
                  break renumber;
               }
            }

            ((LayerNodeData)this.owner.nodeData.getNodeData(current)).setPosition(position);
            ++position;
         }

         cell = cell.succ();
         if (stop) {
            break;
         }
      }

   }

   @Override
   public CellList getEdgeList() {
      return this.edges;
   }

   public void addEdge(Edge edge) {
      this.edges.add(edge);
   }
}
