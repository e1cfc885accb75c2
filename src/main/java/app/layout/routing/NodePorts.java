/*
 * Read access to a node's layer index, type, original edge and lane.
 */
package app.layout.routing;

import app.graph.Edge;

interface NodePorts {
   int getLayerIndex();

   byte getType();

   Edge getOriginalEdge();

   Lane getLane();
}
