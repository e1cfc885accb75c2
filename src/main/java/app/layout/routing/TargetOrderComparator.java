/*
 * Orders items by their integer value in targetOrder, smallest first, using the map's getInt
 * result for each item.
 */
package app.layout.routing;

import app.graph.IntDataMap;
import app.util.MathUtil;
import java.util.Comparator;

class TargetOrderComparator implements Comparator {
   private final IntDataMap targetOrder;
   private final EdgeOrderer owner;

   TargetOrderComparator(EdgeOrderer owner, IntDataMap targetOrder) {
      this.owner = owner;
      this.targetOrder = targetOrder;
   }

   public int compare(Object first, Object second) {
      return MathUtil.compareInts(this.targetOrder.getInt(first), this.targetOrder.getInt(second));
   }
}
