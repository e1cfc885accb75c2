/*
 * A placeholder SideData whose getters return fixed values. Its kind is 6, its high and low
 * boundary types are shared constants, its object and collection getters return null, and it
 * reports not empty, not fixed and not hidden. Its setters do nothing, so its state never changes.
 */
package app.layout.routing;

import app.graph.Edge;
import app.graph.Node;
import app.layout.BoundaryBox;
import java.util.Collection;

class EmptyLayoutNode implements SideData {
   /**
    * Both boundary boxes are built once and shared by every instance.
    */
   private static final BoundaryBox HIGH_TYPE = BoundaryBox.create((byte)2);
   private static final BoundaryBox LOW_TYPE = BoundaryBox.create((byte)1);

   @Override
   public byte getKind() {
      return 6;
   }

   @Override
   public Node getPrimaryNode() {
      return null;
   }

   @Override
   public Edge getPrimaryEdge() {
      return null;
   }

   @Override
   public BoundaryBox getHighType() {
      return HIGH_TYPE;
   }

   @Override
   public Collection getEdges() {
      return null;
   }

   @Override
   public BoundaryBox getLowType() {
      return LOW_TYPE;
   }

   @Override
   public Collection getNodes() {
      return null;
   }

   @Override
   public Object getData() {
      return null;
   }

   @Override
   public Object getOwner() {
      return null;
   }

   @Override
   public Object getPayload() {
      return null;
   }

   @Override
   public boolean isEmpty() {
      return false;
   }

   @Override
   public boolean isFixed() {
      return false;
   }

   @Override
   public LabelInfo getLabel() {
      return null;
   }

   @Override
   public void setHidden(boolean hidden) {
   }

   @Override
   public boolean isHidden() {
      return false;
   }

   @Override
   public void setSelected(boolean selected) {
   }

   /**
    * The arguments are ignored and the same placeholder is returned, so callers never get a
    * changed copy.
    */
   @Override
   public PortSides withType(boolean flag, BoundaryBox type) {
      return this;
   }
}
