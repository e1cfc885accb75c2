/*
 * The geometry of one edge: source and target points stored as offsets, plus an ordered list of
 * absolute bend points that callers append, read by index or clear.
 */
package app.layout;

import app.geom.PointD;
import java.util.ArrayList;
import java.util.List;

/**
 * An edge's end points, relative to the centres of its end nodes, and its absolute bend points.
 */
public class EdgeLayout {
   /**
    * A single zero point is shared by every layout; sharing is harmless because PointD is
    * immutable. Both ends start with no offset.
    */
   private static final PointD ORIGIN = new PointD(0.0D, 0.0D);
   private PointD sourcePoint = ORIGIN;
   private PointD targetPoint = ORIGIN;
   private final List points = new ArrayList();

   public void addPoint(double x, double y) {
      this.points.add(new PointD(x, y));
   }

   public int pointCount() {
      return this.points.size();
   }

   /**
    * Throws for an index outside 0 to pointCount() minus 1.
    */
   public PointD getPoint(int index) {
      return (PointD)this.points.get(index);
   }

   public void clearPoints() {
      this.points.clear();
   }

   public PointD getSourcePoint() {
      return this.sourcePoint;
   }

   public void setSourcePoint(PointD point) {
      this.sourcePoint = point;
   }

   public PointD getTargetPoint() {
      return this.targetPoint;
   }

   public void setTargetPoint(PointD point) {
      this.targetPoint = point;
   }
}
