/*
 * An immutable point whose equality is exact equality of both coordinates; the hash combines both
 * coordinates, so equal points hash alike.
 */
package app.geom;

/**
 * An immutable point; equal by value.
 */
public final class PointD {
   public final double x;
   public final double y;

   public PointD(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public boolean equals(Object other) {
      return other instanceof PointD && ((PointD)other).x == this.x && ((PointD)other).y == this.y;
   }

   public int hashCode() {
      return Double.hashCode(this.x) * 31 + Double.hashCode(this.y);
   }
}
