package app.graph;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class GraphTest {
   @Test
   void indicesStayContiguousThroughHidingReinsertionAndRemoval() {
      Graph graph = new Graph();
      Node a = graph.createNode();
      Node b = graph.createNode();
      Node c = graph.createNode();
      Edge ab = graph.createEdge(a, b);
      Edge ac = graph.createEdge(a, c);
      Edge bc = graph.createEdge(b, c);
      assertSame(ac, ab.nextOutEdge());
      assertNull(ac.nextOutEdge());

      graph.hideEdge(ab);
      assertFalse(graph.containsEdge(ab));
      assertEquals(0, ac.index());
      assertSame(ac, a.firstOutEdge());
      graph.reinsertEdge(ab);
      assertTrue(graph.containsEdge(ab));
      assertEquals(2, ab.index());
      assertSame(a, ab.source());
      assertSame(ab, b.firstInEdge());

      graph.removeNode(b);
      assertEquals(2, graph.nodeCount());
      assertEquals(1, c.index());
      assertEquals(1, graph.edgeCount());
      assertEquals(0, ac.index());
      assertFalse(graph.containsEdge(bc));
      assertNull(c.firstInEdge().nextOutEdge());

      graph.changeEdge(ac, c, a);
      assertSame(ac, c.firstOutEdge());
      assertSame(ac, a.firstInEdge());
      assertNull(a.firstOutEdge());
      assertSame(c, graph.getNode(c));
   }
}
