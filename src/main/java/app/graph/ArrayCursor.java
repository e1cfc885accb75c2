package app.graph;

/**
 * Walks a snapshot taken when the cursor is made, so the graph may change during the walk.
 */
final class ArrayCursor implements NodeCursor, EdgeCursor {
   private final Object[] items;
   private int position;

   ArrayCursor(Object[] items) {
      this.items = items;
   }

   public boolean ok() {
      return this.position < this.items.length;
   }

   public void next() {
      ++this.position;
   }

   public Node node() {
      return (Node)this.items[this.position];
   }

   public Edge edge() {
      return (Edge)this.items[this.position];
   }
}
