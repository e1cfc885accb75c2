/*
 * A cell list of edges whose cursor walks a snapshot of them.
 */
package app.graph;

public class EdgeList extends CellList {
   public EdgeCursor edges() {
      return new ArrayCursor(this.toArray());
   }

   public void addEdge(Edge edge) {
      this.add(edge);
   }
}
