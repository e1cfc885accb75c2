/*
 * Holds one shared static flag, stop, which starts as false.
 */
package app.layout.routing;

final class Flags {
   static boolean stop;

   private Flags() {
   }
}
