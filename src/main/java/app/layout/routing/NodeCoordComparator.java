/*
 * Orders the edges at referenceNode by the y value of their port offset at that node, largest y
 * first. referenceNode must be set before sorting. Comparing an edge that is not attached to it
 * throws IllegalStateException.
 */
package app.layout.routing;

import app.graph.Edge;
import app.graph.Node;
import app.layout.Graph;
import java.util.Comparator;

class NodeCoordComparator implements Comparator {
   Node referenceNode;
   private final Graph graph;

   public NodeCoordComparator(Graph graph) {
      this.graph = graph;
   }

   public int compare(Object first, Object second) {
      boolean stop = Flags.stop;
      Edge firstEdge = (Edge)first;
      Edge secondEdge = (Edge)second;
      double firstY;
      // The source end is checked first, so a self-loop at the reference node uses its source
      // offset.
      if (firstEdge.source() == this.referenceNode) {
         firstY = this.graph.getSourceOffset(firstEdge).y;
         if (stop) {
            throw new IllegalStateException();
         }
      } else {
         if (firstEdge.target() != this.referenceNode) {
            throw new IllegalStateException();
         }

         firstY = this.graph.getTargetOffset(firstEdge).y;
         if (stop) {
            throw new IllegalStateException();
         }
      }

      double secondY;
      if (secondEdge.source() == this.referenceNode) {
         secondY = this.graph.getSourceOffset(secondEdge).y;
         if (stop) {
            throw new IllegalStateException();
         }
      } else {
         if (secondEdge.target() != this.referenceNode) {
            throw new IllegalStateException();
         }

         secondY = this.graph.getTargetOffset(secondEdge).y;
         if (stop) {
            throw new IllegalStateException();
         }
      }

      // The order is descending. Offsets y = 20 and y = 5 give -1, so the edge at 20 comes first.
      return firstY > secondY ? -1 : (firstY < secondY ? 1 : 0);
   }
}
