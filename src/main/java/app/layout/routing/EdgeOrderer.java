package app.layout.routing;

import app.graph.IntDataMap;
import app.util.MathUtil;
import java.util.List;

final class EdgeOrderer {
   /**
    * Sorts the edges by the order each one holds in the map.
    */
   void orderByTarget(List edges, IntDataMap order) {
      MathUtil.sortList(edges, new TargetOrderComparator(this, order));
   }
}
