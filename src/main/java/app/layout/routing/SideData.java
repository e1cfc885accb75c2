/*
 * Extends port data with a kind, a primary node, edge and node collections, a low side type,
 * further data objects, a label, and hidden and selected flags.
 */
package app.layout.routing;

import app.graph.Node;
import app.layout.BoundaryBox;
import java.util.Collection;

interface SideData extends PortSides {
   byte getKind();

   Node getPrimaryNode();

   Collection getEdges();

   BoundaryBox getLowType();

   Collection getNodes();

   Object getData();

   Object getOwner();

   Object getPayload();

   boolean isFixed();

   LabelInfo getLabel();

   void setHidden(boolean hidden);

   boolean isHidden();

   void setSelected(boolean selected);
}
