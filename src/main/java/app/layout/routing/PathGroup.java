package app.layout.routing;

import app.graph.CellList;
import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.ListCell;
import app.graph.Node;
import app.graph.NodeList;
import app.layout.grid.GridCell;

/**
 * A layer whose node list positions are mirrored in each node's LayerNodeData. Every change must
 * keep the stored positions equal to the 0-based list order.
 */
final class PathGroup implements Layer {
   int index;
   NodeList edges;
   byte kind;
   EdgeList nodes;
   private final LayerStore owner;

   public void commit() {
      // A negative index marks a group that is not in the store.
      if (this.index < 0) {
         throw new IllegalStateException();
      } else {
         this.owner.layerChanged(this.getIndex());
      }
   }

   public PathGroup(LayerStore owner, byte kind, int index) {
      this.owner = owner;
      this.edges = new NodeList();
      this.nodes = new EdgeList();
      this.index = index;
      this.kind = kind;
   }

   /**
    * Appended nodes take the old list size as their position, so positions stay 0-based.
    */
   public void addEdge(Node node) {
      LayerNodeData data = (LayerNodeData)this.owner.nodeData.getNodeData(node);
      data.setLayer(this);
      data.setPosition(this.edges.size());
      this.edges.add(node);
   }

   /**
    * Indices are refreshed lazily: the stored value is valid only after the owner reindexes a
    * dirty store.
    */
   public int getIndex() {
      if (this.owner.dirty) {
         this.owner.reindex();
      }

      return this.index;
   }

   public GridCell getCoord() {
      return null;
   }

   public void setCoord(GridCell cell) {
   }

   public NodeList getEdgeList() {
      return this.edges;
   }

   public byte getKind() {
      return this.kind;
   }

   /**
    * The new order must hold exactly as many nodes as the layer. Cells are rewritten in place, so
    * passing the layer's own list only renumbers positions.
    */
   public void replaceEdges(CellList order) {
      boolean stop = Flags.stop;
      if (order.size() != this.edges.size()) {
         throw new IllegalArgumentException();
      } else {
         ListCell source = order.firstCell();
         ListCell target = this.edges.firstCell();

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
    * Removes the node and renumbers the rest 0..n-1; a node not in the list only causes
    * renumbering.
    */
   public void removeEdge(Node node) {
      boolean stop = Flags.stop;
      int position = 0;
      ListCell cell = this.edges.firstCell();

      while(cell != null) {
         Node current = (Node)cell.getInfo();
         renumber: {
            if (current == node) {
               this.edges.removeCell(cell);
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
   public CellList getNodeList() {
      return this.nodes;
   }

   public void addNode(Edge node) {
      this.nodes.add(node);
   }
}
