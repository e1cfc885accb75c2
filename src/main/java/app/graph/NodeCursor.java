/*
 * A forward walk over nodes: read node() while ok() is true, then call next().
 */
package app.graph;

public interface NodeCursor {
   boolean ok();

   void next();

   Node node();
}
