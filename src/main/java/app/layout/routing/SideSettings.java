/*
 * Holds five side settings: top, right, bottom, left and origin. Each one must be SIDE_NONE,
 * SIDE_START or SIDE_END. Every setter rejects any other value with IllegalArgumentException, and
 * the constructor applies one value to all five through those same setters.
 */
package app.layout.routing;

public class SideSettings {
   public static final byte SIDE_NONE = 0;
   public static final byte SIDE_START = 1;
   public static final byte SIDE_END = 2;
   private byte topSide;
   private byte rightSide;
   private byte bottomSide;
   private byte leftSide;
   private byte originSide;

   /**
    * An invalid side is rejected by the first setter, so no settings object is built.
    */
   public SideSettings(byte side) {
      this.setTopSide(side);
      this.setRightSide(side);
      this.setBottomSide(side);
      this.setOriginSide(side);
      this.setLeftSide(side);
   }

   public byte getRightSide() {
      return this.rightSide;
   }

   /**
    * Only 0, 1 and 2 pass. For example, 3 or -1 is rejected.
    */
   private boolean isValidSide(byte side) {
      return side == SIDE_START || side == SIDE_NONE || side == SIDE_END;
   }

   public void setRightSide(byte side) {
      if (!this.isValidSide(side)) {
         throw new IllegalArgumentException();
      } else {
         this.rightSide = side;
      }
   }

   public byte getLeftSide() {
      return this.leftSide;
   }

   public void setLeftSide(byte side) {
      if (!this.isValidSide(side)) {
         throw new IllegalArgumentException();
      } else {
         this.leftSide = side;
      }
   }

   public byte getBottomSide() {
      return this.bottomSide;
   }

   public void setBottomSide(byte side) {
      if (!this.isValidSide(side)) {
         throw new IllegalArgumentException();
      } else {
         this.bottomSide = side;
      }
   }

   public byte getOriginSide() {
      return this.originSide;
   }

   public void setOriginSide(byte side) {
      if (!this.isValidSide(side)) {
         throw new IllegalArgumentException();
      } else {
         this.originSide = side;
      }
   }

   public byte getTopSide() {
      return this.topSide;
   }

   public void setTopSide(byte side) {
      if (!this.isValidSide(side)) {
         throw new IllegalArgumentException();
      } else {
         this.topSide = side;
      }
   }
}
