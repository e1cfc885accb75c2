package app.layout.routing;

import app.layout.grid.GridCell;
import java.util.HashMap;
import java.util.Map;

/**
 * A swimlane, ordered by its id, which ranking never rewrites; its index is the rank. It may have a
 * band in each grid cell.
 */
final class Lane implements Comparable {
   private final Object id;
   private int index;
   private boolean fixed;
   private double width;
   private double leftInset;
   private double rightInset;
   private double minimumWidth;
   private final Map bands = new HashMap();

   Lane(Object id) {
      this.id = id;
   }

   int getIndex() {
      return this.index;
   }

   void setIndex(int index) {
      this.index = index;
   }

   void setFixed(boolean fixed) {
      this.fixed = fixed;
   }

   void setWidth(double width) {
      this.width = width;
   }

   void setLeftInset(double leftInset) {
      this.leftInset = leftInset;
   }

   void setRightInset(double rightInset) {
      this.rightInset = rightInset;
   }

   void setMinimumWidth(double minimumWidth) {
      this.minimumWidth = minimumWidth;
   }

   public int compareTo(Object other) {
      return ((Comparable)this.id).compareTo(((Lane)other).id);
   }

   /**
    * Null where the lane has no band.
    */
   LaneBand getBand(GridCell cell) {
      return (LaneBand)this.bands.get(cell);
   }

   void setBand(GridCell cell, LaneBand band) {
      this.bands.put(cell, band);
   }
}
