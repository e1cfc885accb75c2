package app.util;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class MathUtil {
   private MathUtil() {
   }

   public static int compareInts(int first, int second) {
      return Integer.compare(first, second);
   }

   public static int compareFloats(float first, float second) {
      return Float.compare(first, second);
   }

   /**
    * Stable sort of items from (inclusive) to to (exclusive).
    */
   public static void sortRange(Object[] items, int from, int to, Comparator comparator) {
      Arrays.sort(items, from, to, comparator);
   }

   /**
    * Stable sort; a null comparator sorts by natural order.
    */
   public static void sortList(List list, Comparator comparator) {
      list.sort(comparator);
   }
}
