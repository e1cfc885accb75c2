/*
 * An edge's port data: primary edge, high side type, emptiness, and port data derived from a flag
 * and a type.
 */
package app.layout.routing;

import app.graph.Edge;
import app.layout.BoundaryBox;

interface PortSides {
   Edge getPrimaryEdge();

   BoundaryBox getHighType();

   boolean isEmpty();

   PortSides withType(boolean flag, BoundaryBox type);
}
