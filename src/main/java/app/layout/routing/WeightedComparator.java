/*
 * Compares items first with an optional fallback comparator, and then by the average weight of
 * their constraints. Items without constraints sort before items that have them. The average is
 * taken over each constraint's weight for the stored dimension and index.
 */
package app.layout.routing;

import app.graph.DataMap;
import app.layout.Constraint;
import app.util.OrderedComparatorBase;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

class WeightedComparator implements Comparator, OrderedComparatorBase {
   private final DataMap constraints;
   private final Comparator fallback;
   private final byte dimension;
   private final int index;

   WeightedComparator(DataMap constraints, Comparator fallback, byte dimension, int index) {
      this.constraints = constraints;
      this.fallback = fallback;
      this.index = index;
      this.dimension = dimension;
   }

   public int compare(Object first, Object second) {
      boolean stop = Flags.stop;
      // A non-zero fallback result wins outright. Only ties, or a missing fallback, go on to the
      // constraint weights.
      if (this.fallback != null && this.fallback.compare(first, second) != 0) {
         return this.fallback.compare(first, second);
      } else if (this.constraints == null) {
         return 0;
      } else {
         Collection firstItems = (Collection)this.constraints.get(first);
         Collection secondItems = (Collection)this.constraints.get(second);
         // A missing collection counts as lower than any present one, and two missing collections
         // are equal.
         if (firstItems == null && secondItems == null) {
            return 0;
         } else if (firstItems == null) {
            return -1;
         } else if (secondItems == null) {
            return 1;
         } else {
            //计算平均权重
            double firstAverage = 0.0D;

            Iterator iterator = firstItems.iterator();
            while(true) {
               if (iterator.hasNext()) {
                  Constraint constraint = (Constraint)iterator.next();
                  firstAverage += constraint.getWeight(this.dimension, this.index);
                  if (stop) {
                     break;
                  }

                  continue;
               }

               // An empty collection divides 0.0 by 0, which gives NaN. The final cast then turns
               // that into 0.
               firstAverage /= firstItems.size();
               break;
            }

            double secondAverage = 0.0D;

            iterator = secondItems.iterator();
            while(true) {
               if (iterator.hasNext()) {
                  Constraint constraint = (Constraint)iterator.next();
                  secondAverage += constraint.getWeight(this.dimension, this.index);
                  if (stop) {
                     break;
                  }

                  continue;
               }

               secondAverage /= secondItems.size();
               break;
            }

            // The difference is scaled by 100 and truncated. Averages 0.7 and 0.2 give 50.
            // Averages 0.5 and 0.497 give 0.3, which becomes 0, so any difference below 0.01
            // counts as equal.
            return (int)(100.0 * (firstAverage - secondAverage));
         }
      }
   }
}
