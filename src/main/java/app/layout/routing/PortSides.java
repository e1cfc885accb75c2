package app.layout.routing;

import app.graph.Edge;
import app.layout.BoundaryBox;

interface PortSides {
   Edge getPrimaryNode();

   BoundaryBox getHighType();

   boolean isEmpty();

   PortSides withType(boolean flag, BoundaryBox type);
}
