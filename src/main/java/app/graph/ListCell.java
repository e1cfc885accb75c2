/*
 * One link of a CellList: a value plus its predecessor and successor cells, which are null at the
 * ends.
 */
package app.graph;

public class ListCell {
   Object info;
   ListCell pred;
   ListCell succ;

   ListCell(Object info) {
      this.info = info;
   }

   public ListCell succ() {
      return this.succ;
   }

   public Object getInfo() {
      return this.info;
   }

   public void setInfo(Object info) {
      this.info = info;
   }
}
