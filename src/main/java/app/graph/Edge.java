/*
 * A directed edge that holds its two ends and its position in its graph's edge list; the graph
 * keeps that position up to date.
 */
package app.graph;

public class Edge {
   int index;
   Node source;
   Node target;
   private boolean marked;

   Edge(Node source, Node target) {
      this.source = source;
      this.target = target;
   }

   public Node source() {
      return this.source;
   }

   public Node target() {
      return this.target;
   }

   public int index() {
      return this.index;
   }

   /**
    * The next out-edge of the source, null after the last one.
    */
   public Edge nextOutEdge() {
      // indexOf gives -1 when the edge is not in its source's out list, so next becomes 0 and the
      // result is null. For out-edges e0 and e1, e0 gives e1 and e1 gives null.
      int next = this.source.outEdges.indexOf(this) + 1;
      return next > 0 && next < this.source.outEdges.size() ? (Edge)this.source.outEdges.get(next) : null;
   }

   public boolean isMarked() {
      return this.marked;
   }

   public void setMarked(boolean marked) {
      this.marked = marked;
   }
}
