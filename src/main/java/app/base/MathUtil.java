/*
 * A static helper that compares two ints the way Integer.compare does.
 */
package app.base;

public final class MathUtil {
   private MathUtil() {
   }

   public static int compare(int first, int second) {
      return Integer.compare(first, second);
   }
}
