/*
 * Immutable width settings for a grid stripe: its width, its left and right insets, and its
 * minimum width. They are stored exactly as passed to the constructor, with no checks.
 */
package app.layout.grid;

public class GridStripe {
   private final double width;
   private final double leftInset;
   private final double rightInset;
   private final double minimumWidth;

   public GridStripe(double width, double leftInset, double rightInset, double minimumWidth) {
      this.width = width;
      this.leftInset = leftInset;
      this.rightInset = rightInset;
      this.minimumWidth = minimumWidth;
   }

   public double getWidth() {
      return this.width;
   }

   public double getLeftInset() {
      return this.leftInset;
   }

   public double getRightInset() {
      return this.rightInset;
   }

   public double getMinimumWidth() {
      return this.minimumWidth;
   }
}
