package app.layout.routing;

import app.graph.Node;
import app.util.MathUtil;
import java.util.Comparator;

/**
 * Orders nodes by the lane index stored at their node index.
 */
final class LaneIndexComparator implements Comparator {
   private final int[] laneIndices;

   LaneIndexComparator(EntryOrdering owner, int[] laneIndices) {
      this.laneIndices = laneIndices;
   }

   public int compare(Object first, Object second) {
      return MathUtil.compareInts(this.laneIndices[((Node)first).index()], this.laneIndices[((Node)second).index()]);
   }
}
