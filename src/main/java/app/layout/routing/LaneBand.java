package app.layout.routing;

/**
 * A lane's share of a grid cell: how many dummies it can hold and how many it holds.
 */
final class LaneBand {
   private final int capacity;
   private final int used;

   LaneBand(int capacity, int used) {
      this.capacity = capacity;
      this.used = used;
   }

   int getCapacity() {
      return this.capacity;
   }

   int getUsed() {
      return this.used;
   }
}
