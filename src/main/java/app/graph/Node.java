/*
 * A graph node that holds its index and its out-edge and in-edge lists; the graph fills and
 * empties these lists as edges are added, hidden or moved.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

public class Node {
   int index;
   final List outEdges = new ArrayList();
   final List inEdges = new ArrayList();

   Node() {
   }

   public int index() {
      return this.index;
   }

   public Edge firstInEdge() {
      return this.inEdges.isEmpty() ? null : (Edge)this.inEdges.get(0);
   }

   public Edge firstOutEdge() {
      return this.outEdges.isEmpty() ? null : (Edge)this.outEdges.get(0);
   }

   /**
    * Out-edges first, then in-edges.
    */
   public EdgeCursor edges() {
      // A self-loop is in both lists, so the cursor yields it twice.
      List all = new ArrayList(this.outEdges);
      all.addAll(this.inEdges);
      return new ArrayCursor(all.toArray());
   }
}
