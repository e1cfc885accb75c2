/*
 * A cell list of nodes whose cursor walks a snapshot of them.
 */
package app.graph;

public class NodeList extends CellList {
   public NodeCursor nodes() {
      return new ArrayCursor(this.toArray());
   }
}
