/*
 * A forward walk over edges: read edge() while ok() is true, then call next().
 */
package app.graph;

public interface EdgeCursor {
   boolean ok();

   void next();

   Edge edge();
}
