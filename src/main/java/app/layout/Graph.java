/*
 * Adds geometry to the base graph: a centre for each node and an EdgeLayout for each edge, kept in
 * maps keyed by the element. Absolute end points are computed as centre plus stored offset.
 * setPath does the reverse, turning an absolute path into end offsets and bends. Layouts are made
 * when first requested and are dropped only by removeEdge, so a hidden edge keeps its geometry.
 */
package app.layout;

import app.geom.PointD;
import app.graph.CellList;
import app.graph.Edge;
import app.graph.ListCell;
import app.graph.Node;
import java.util.HashMap;
import java.util.Map;

/**
 * A graph with node centres and edge layouts. A node's centre is 0,0 until set.
 */
public class Graph extends app.graph.Graph {
   private final Map centers = new HashMap();
   private final Map layouts = new HashMap();

   public void setCenter(Node node, double x, double y) {
      this.centers.put(node, new PointD(x, y));
   }

   private PointD getCenter(Node node) {
      PointD center = (PointD)this.centers.get(node);
      return center == null ? new PointD(0.0D, 0.0D) : center;
   }

   /**
    * Made on first request and kept while the edge is in the graph or hidden.
    */
   public EdgeLayout getEdgeLayout(Object edge) {
      EdgeLayout layout = (EdgeLayout)this.layouts.get(edge);
      if (layout == null) {
         layout = new EdgeLayout();
         this.layouts.put(edge, layout);
      }

      return layout;
   }

   public PointD getSourceOffset(Edge edge) {
      return this.getEdgeLayout(edge).getSourcePoint();
   }

   public PointD getTargetOffset(Edge edge) {
      return this.getEdgeLayout(edge).getTargetPoint();
   }

   public PointD getSourcePoint(Edge edge) {
      // With a centre of (100, 50) and an offset of (0, 20), the source point is (100, 70).
      return add(this.getCenter(edge.source()), this.getSourceOffset(edge));
   }

   public PointD getTargetPoint(Edge edge) {
      return add(this.getCenter(edge.target()), this.getTargetOffset(edge));
   }

   public CellList getBendPoints(Edge edge) {
      EdgeLayout layout = this.getEdgeLayout(edge);
      // A new list on every call, so changing it does not change the layout.
      CellList points = new CellList();
      for(int i = 0; i < layout.pointCount(); ++i) {
         points.add(layout.getPoint(i));
      }

      return points;
   }

   /**
    * The first point becomes the source point, the last the target point, and those between the
    * bends.
    */
   public void setPath(Edge edge, CellList path) {
      // The path needs at least two cells. The first cell becomes the source and the last the
      // target, and the loop below relies on a successor after the first cell.
      EdgeLayout layout = this.getEdgeLayout(edge);
      layout.clearPoints();
      PointD first = (PointD)path.firstCell().getInfo();
      PointD source = this.getCenter(edge.source());
      // A first point of (110, 80) on a source centred at (100, 50) is stored as the offset (10,
      // 30).
      layout.setSourcePoint(new PointD(first.x - source.x, first.y - source.y));
      ListCell cell = path.firstCell().succ();
      // Stops on the last cell without adding it as a bend, leaving that cell for the target
      // below.
      for(; cell.succ() != null; cell = cell.succ()) {
         PointD bend = (PointD)cell.getInfo();
         layout.addPoint(bend.x, bend.y);
      }

      PointD last = (PointD)cell.getInfo();
      PointD target = this.getCenter(edge.target());
      layout.setTargetPoint(new PointD(last.x - target.x, last.y - target.y));
   }

   public void removeEdge(Edge edge) {
      super.removeEdge(edge);
      // Also drops the layout, unlike hideEdge, which keeps it for reinsertEdge. removeNode
      // reaches this override too.
      this.layouts.remove(edge);
   }

   private static PointD add(PointD center, PointD offset) {
      return new PointD(center.x + offset.x, center.y + offset.y);
   }
}
