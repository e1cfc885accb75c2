/*
 * A doubly linked list: add appends a cell at the tail, removeCell unlinks a given cell in
 * constant time, and toArray copies the values out in order.
 */
package app.graph;

/**
 * A doubly linked list of cells.
 */
public class CellList {
   private ListCell first;
   private ListCell last;
   private int size;

   public void add(Object info) {
      ListCell cell = new ListCell(info);
      cell.pred = this.last;
      if (this.last == null) {
         this.first = cell;
      } else {
         this.last.succ = cell;
      }

      this.last = cell;
      ++this.size;
   }

   /**
    * Copies values into new cells; the other list is left unchanged.
    */
   public void appendAll(CellList other) {
      for(ListCell cell = other.first; cell != null; cell = cell.succ) {
         this.add(cell.info);
      }
   }

   public int size() {
      return this.size;
   }

   public ListCell firstCell() {
      return this.first;
   }

   /**
    * The cell must belong to this list. Its own pred and succ links are left as they were, so code
    * holding the cell can still step on through succ.
    */
   public void removeCell(ListCell cell) {
      if (cell.pred == null) {
         this.first = cell.succ;
      } else {
         cell.pred.succ = cell.succ;
      }

      if (cell.succ == null) {
         this.last = cell.pred;
      } else {
         cell.succ.pred = cell.pred;
      }

      --this.size;
   }

   /**
    * The array is sized by the size counter, so that counter must match the number of linked
    * cells.
    */
   Object[] toArray() {
      Object[] items = new Object[this.size];
      int i = 0;
      for(ListCell cell = this.first; cell != null; cell = cell.succ) {
         items[i++] = cell.info;
      }

      return items;
   }
}
