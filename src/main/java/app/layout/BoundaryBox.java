/*
 * An immutable wrapper for a port side byte, made only through create; a side of 0 counts as free.
 */
package app.layout;

/**
 * A port side; side 0 is free.
 */
public final class BoundaryBox {
   private final byte side;

   private BoundaryBox(byte side) {
      this.side = side;
   }

   public static BoundaryBox create(byte side) {
      return new BoundaryBox(side);
   }

   public byte getSide() {
      return this.side;
   }

   public boolean isFree() {
      return this.side == 0;
   }
}
