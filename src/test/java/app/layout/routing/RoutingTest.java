/*
 * Exercises the layered routing helpers on a small graph built through the node helper, which
 * creates layers on demand, gives each node layer data holding a type and a lane, and appends the
 * node to its layer. The lanes left and right are built from 0 and 2. The graph serves laneFlags
 * only for keys whose text ends with ASSIGN_DUMMIES_TO_SOURCE_LANE, and laneFlags stays null until
 * a test sets it. JUnit 5 makes a new instance for each test method, so every test starts from
 * fresh fields.
 */
package app.layout.routing;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.PointD;
import app.graph.CellList;
import app.graph.DataMap;
import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.IntDataMap;
import app.graph.ListCell;
import app.graph.Node;
import app.graph.NodeList;
import app.layout.Constraint;
import app.layout.Graph;
import app.layout.grid.GridStripe;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.jupiter.api.Test;

class RoutingTest {
   DataMap laneFlags;
   final Graph graph = new Graph() {
      public DataMap getDataProvider(Object key) {
         // Reading the field on each call lets a test swap laneFlags later; every other key falls
         // back to the graph's own providers.
         return String.valueOf(key).endsWith("ASSIGN_DUMMIES_TO_SOURCE_LANE") ? laneFlags : super.getDataProvider(key);
      }
   };
   final LayoutData data = new LayoutData();
   final LayerStore layers = new LayerStore(data);
   final EdgeRouter router = new EdgeRouter();
   final Lane left = new Lane(Integer.valueOf(0));
   final Lane right = new Lane(Integer.valueOf(2));

   Node node(int layer, Lane lane, int type) {
      // Creates byte-0 layers until the index exists; for example, node(3, ...) on an empty store
      // makes layers 0 to 3.
      while(layers.layerCount() <= layer) {
         layers.createLayer((byte)0);
      }

      Node node = graph.createNode();
      // The type and lane go into the layer data, which position() later reads back.
      data.setNodeData(node, new LayerNodeData((byte)type, null, lane));
      layers.getLayer(layer).addNode(node);
      return node;
   }

   Node node(int layer, Lane lane) {
      return node(layer, lane, 0);
   }

   /**
    * Copies a cell list's infos front to back, so list order can be compared with assertEquals.
    */
   static List infos(CellList list) {
      List infos = new ArrayList();
      for(ListCell cell = list.firstCell(); cell != null; cell = cell.succ()) {
         infos.add(cell.getInfo());
      }

      return infos;
   }

   int position(Node node) {
      return ((LayerNodeData)data.getNodeData(node)).getPosition();
   }

   @Test
   void routeLongEdgesBuildsDummyChainsOnlyForEdgesSpanningTwoLayers() {
      // Setting the flag on the long edge makes its dummies take the source's lane, which is
      // checked below as left.
      laneFlags = new DataMap();
      Node source = node(0, left);
      Node target = node(3, right);
      Node next = node(1, left);
      Node same = node(0, right);
      Edge longEdge = graph.createEdge(source, target);
      laneFlags.set(longEdge, Boolean.TRUE);
      // These edges span one layer, stay within one layer, or point backwards, and all are
      // expected to survive.
      Edge[] shortEdges = {graph.createEdge(source, next), graph.createEdge(source, same), graph.createEdge(target, source)};

      router.routeLongEdges(graph, layers, data, new SequenceBoxes(graph, data));

      assertFalse(graph.containsEdge(longEdge));
      for(Edge edge : shortEdges) {
         assertTrue(graph.containsEdge(edge));
      }

      // The 4 nodes plus 2 dummies in layers 1 and 2 make 6 nodes; the 3 short edges plus a 3-edge
      // chain replacing the long one make 6 edges.
      assertEquals(6, graph.nodeCount());
      assertEquals(6, graph.edgeCount());
      Node dummy = target;
      // Walks back from target along first in-edges; each dummy should have type 1, its own layer,
      // the flagged source lane and the replaced edge.
      for(int layer = 2; layer >= 1; --layer) {
         dummy = dummy.firstInEdge().source();
         NodePorts dummyData = data.getNodeData(dummy);
         assertEquals(1, dummyData.getType());
         assertEquals(layer, dummyData.getLayerIndex());
         assertSame(left, dummyData.getLane());
         assertSame(longEdge, dummyData.getOriginalEdge());
         assertTrue(infos(layers.getLayer(layer).getNodeList()).contains(dummy));
      }

      // The walk ends at source, so the chain is source, the layer-1 dummy, the layer-2 dummy,
      // then target.
      assertSame(source, dummy.firstInEdge().source());
   }

   @Test
   void insertDummiesReturnsTheNewEdgesOnlyWhenCollecting() {
      Node source = node(0, left);
      Node target = node(3, left);
      SequenceBoxes boxes = new SequenceBoxes(graph, data);
      // Layers 0 to 3 give three new edges, and the first one returned starts at source.
      EdgeList created = router.insertDummies(graph, graph.createEdge(source, target), layers, data, boxes, true);
      assertEquals(3, created.size());
      assertSame(source, ((Edge)created.firstCell().getInfo()).source());
      // Without collecting, the call returns null; an edge spanning one layer gets null even when
      // collecting.
      assertNull(router.insertDummies(graph, graph.createEdge(source, target), layers, data, boxes, false));
      assertNull(router.insertDummies(graph, graph.createEdge(source, node(1, left)), layers, data, boxes, true));
   }

   @Test
   void mergeBendsFoldsEachChainBackIntoAPathThroughTheDummies() {
      Node source = node(0, left);
      Node target = node(3, left);
      // The target point (-5,0) is expected back as (-5,300), shifted by this centre.
      graph.setCenter(target, 0.0D, 300.0D);
      Edge edge = graph.createEdge(source, target);
      graph.getEdgeLayout(edge).setSourcePoint(new PointD(5.0D, 0.0D));
      graph.getEdgeLayout(edge).setTargetPoint(new PointD(-5.0D, 0.0D));
      router.routeLongEdges(graph, layers, data, new SequenceBoxes(graph, data));
      Node first = source.firstOutEdge().target();
      Node second = first.firstOutEdge().target();
      // Dummy centres set after routing are what the merge is expected to turn into bends.
      graph.setCenter(first, 40.0D, 100.0D);
      graph.setCenter(second, 80.0D, 200.0D);

      router.mergeBends(graph, data);

      assertTrue(graph.containsEdge(edge));
      // The dummies and chain edges are expected gone, leaving the original edge between two
      // nodes.
      assertEquals(1, graph.edgeCount());
      assertEquals(2, graph.nodeCount());
      assertEquals(new PointD(5.0D, 0.0D), graph.getSourcePoint(edge));
      assertEquals(new PointD(-5.0D, 300.0D), graph.getTargetPoint(edge));
      PointD atFirst = new PointD(40.0D, 100.0D), atSecond = new PointD(80.0D, 200.0D);
      // Each dummy centre is expected twice in a row, giving four bends for two dummies.
      assertEquals(Arrays.asList(atFirst, atFirst, atSecond, atSecond), infos(graph.getBendPoints(edge)));
   }

   @Test
   void moveEdgeSegmentJoinsTheEdgesAcrossTheNode() {
      Node source = node(0, left);
      Node middle = node(1, left);
      Node target = node(2, left);
      graph.setCenter(middle, 10.0D, 100.0D);
      graph.setCenter(target, 10.0D, 200.0D);
      Edge in = graph.createEdge(source, middle);
      Edge out = graph.createEdge(middle, target);
      // The bend and target point of out are expected to carry over to in once middle is removed.
      graph.getEdgeLayout(out).addPoint(30.0D, 150.0D);
      graph.getEdgeLayout(out).setTargetPoint(new PointD(0.0D, -10.0D));

      router.moveEdgeSegment(graph, layers, middle, data, null);

      assertEquals(2, graph.nodeCount());
      assertEquals(1, graph.edgeCount());
      assertSame(source, in.source());
      assertSame(target, in.target());
      // in's bends are expected to be middle's centre, then out's bend (30,150).
      assertEquals(Arrays.asList(new PointD(10.0D, 100.0D), new PointD(30.0D, 150.0D)), infos(graph.getBendPoints(in)));
      // The target point (0,-10) added to target's centre (10,200) gives (10,190).
      assertEquals(new PointD(10.0D, 190.0D), graph.getTargetPoint(in));

      // A second call removes target as well: bend 2 is in's old target point (10,190), and bend 3
      // is target's centre (10,200) shifted by last's source point (4,0).
      Node next = node(3, left);
      Edge last = graph.createEdge(target, next);
      graph.getEdgeLayout(last).setSourcePoint(new PointD(4.0D, 0.0D));
      router.moveEdgeSegment(graph, layers, target, data, null);
      List bends = infos(graph.getBendPoints(in));
      assertEquals(Arrays.asList(new PointD(10.0D, 190.0D), new PointD(14.0D, 200.0D)), bends.subList(2, 4));
   }

   @Test
   void pickLaneTriesGroupThenFlagThenBands() {
      // Expects null for a null edge before any flag or group is consulted.
      assertNull(EdgeRouter.pickLane(null, graph, data, layers));
      Node source = node(0, left);
      Node target = node(2, right, 17);
      Edge edge = graph.createEdge(source, target);
      // laneFlags is still null here, so the graph serves no flag map.
      assertNull(EdgeRouter.pickLane(edge, graph, data, layers), "no flag and no band");

      laneFlags = new DataMap();
      // An empty DataMap, rather than null, is enough to enter the flag branch.
      assertSame(right, EdgeRouter.pickLane(edge, graph, data, layers), "clear flag: target lane");
      laneFlags.set(edge, Boolean.TRUE);
      assertSame(left, EdgeRouter.pickLane(edge, graph, data, layers), "set flag: source lane");

      // The placeholder edge data has no primary edge, so a group for that (null) primary applies.
      DataMap groups = new DataMap();
      groups.set(null, "group");
      graph.addDataProvider(EdgeGroups.KEY, groups);
      // target was made with type 17, so the grouped case picks right even though the flag is set.
      assertSame(right, EdgeRouter.pickLane(edge, graph, data, layers), "grouped: the type 17 end");
      Edge plain = graph.createEdge(source, node(2, right));
      laneFlags.set(plain, Boolean.TRUE);
      // plain's target has type 0, so grouping alone does not decide, and the set flag gives left.
      assertSame(left, EdgeRouter.pickLane(plain, graph, data, layers), "grouped without type 17: flag");
   }

   @Test
   void buildEntriesRanksLanesAndAssignLayerOrderResortsByLane() {
      EntryOrdering ordering = new EntryOrdering();
      Lane middle = new Lane(Integer.valueOf(1));
      // twin has the same value as middle but is a separate object.
      Lane twin = new Lane(Integer.valueOf(1));
      Node x = node(0, right);
      // A node without a lane; after reordering it is expected last in layer 0.
      Node y = node(0, null);
      Node z = node(0, left);
      node(1, middle);
      node(1, twin);
      node(1, right);
      ordering.assignLayerOrder(graph, layers, data);
      assertEquals(0, position(x), "nothing is built yet");
      assertNull(ordering.getEntry(0));

      ordering.buildEntries(graph, layers, data);
      assertSame(left, ordering.getEntry(0));
      assertSame(middle, ordering.getEntry(1));
      assertSame(right, ordering.getEntry(2));
      assertNull(ordering.getEntry(3));
      // Ranks follow the lane values 0, 1 and 2, so left, middle and right take entries 0 to 2,
      // and entry 3 is empty.
      assertEquals(2, right.getIndex());
      assertEquals(1, twin.getIndex(), "a distinct lane that compares equal shares the rank");

      ordering.assignLayerOrder(graph, layers, data);
      // Layer 0 was x (right), y (no lane), z (left); sorted by lane rank it becomes z, x, then
      // the laneless y.
      assertEquals(Arrays.asList(z, x, y), infos(layers.getLayer(0).getNodeList()));
      // Positions are rewritten to match the new order.
      assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(position(z), position(x), position(y)));
   }

   @Test
   void assignLayerOrderLetsATypeTwelveNodeResetTheRunningLane() {
      Lane top = new Lane(Integer.valueOf(3));
      Node p = node(0, top);
      // q has type 12 in lane left; the expected order puts q first and p, whose lane value is 3,
      // last.
      Node q = node(0, left, 12);
      Node r = node(0, null);
      Node s = node(0, right);
      EntryOrdering ordering = new EntryOrdering();
      ordering.buildEntries(graph, layers, data);
      ordering.assignLayerOrder(graph, layers, data);
      assertEquals(Arrays.asList(q, r, s, p), infos(layers.getLayer(0).getNodeList()));
   }

   @Test
   void entryRegistryMakesFixedLanesInCreationOrder() {
      EntryRegistry registry = new EntryRegistry();
      // Taken before any entry exists, yet it later lists both entries, so it is a view of the
      // registry.
      java.util.Collection entries = registry.getEntries();
      Lane first = registry.createEntry(new GridStripe(100.0D, 5.0D, 5.0D, 50.0D));
      Lane second = registry.createEntry(new GridStripe(80.0D, 0.0D, 0.0D, 40.0D));
      assertEquals(Arrays.asList(first, second), new ArrayList(entries));
      // Indices follow creation order: first is 0 and second is 1.
      assertEquals(1, second.getIndex());
      // The view rejects additions.
      assertThrows(UnsupportedOperationException.class, () -> entries.add(first));
   }

   @Test
   void pathGroupKeepsPositionsAndLeavesTheStoreWhenEmptied() {
      Node a = node(0, left);
      Node b = node(0, left);
      Node c = node(0, left);
      PathGroup layer = (PathGroup)layers.getLayer(0);
      PathGroup later = layers.createLayer((byte)3);
      // Positions follow the order of insertion into the layer.
      assertEquals(Arrays.asList(0, 1, 2), Arrays.asList(position(a), position(b), position(c)));

      layer.removeNode(b);
      assertEquals(Arrays.asList(a, c), infos(layer.getNodeList()));
      // Removing b shifts c from position 2 to 1.
      assertEquals(1, position(c));

      NodeList order = new NodeList();
      order.add(c);
      order.add(a);
      layer.replaceNodes(order);
      assertEquals(Arrays.asList(c, a), infos(layer.getNodeList()));
      // replaceNodes rewrites positions, so c becomes 0 and a becomes 1.
      assertEquals(1, position(a));
      // An empty replacement list is rejected.
      assertThrows(IllegalArgumentException.class, () -> layer.replaceNodes(new NodeList()));

      Edge edge = graph.createEdge(a, c);
      layer.addEdge(edge);
      assertEquals(Arrays.asList(edge), infos(layer.getEdgeList()));

      // Committing a non-empty layer keeps it; committing an emptied layer removes it from the
      // store, and later's index drops from 1 to 0.
      layer.commit();
      assertEquals(2, layers.layerCount());
      layer.removeNode(a);
      layer.removeNode(c);
      layer.commit();
      assertEquals(1, layers.layerCount());
      assertEquals(0, later.getIndex());
      // A layer that has left the store cannot be committed again.
      assertThrows(IllegalStateException.class, layer::commit);
   }

   @Test
   void comparatorsSortRealEdges() {
      Node hub = node(0, left);
      Node other = node(0, left);
      Edge low = graph.createEdge(hub, other);
      Edge high = graph.createEdge(other, hub);
      Edge stranger = graph.createEdge(other, other);
      graph.getEdgeLayout(low).setSourcePoint(new PointD(50.0D, 1.0D));
      graph.getEdgeLayout(high).setTargetPoint(new PointD(0.0D, 9.0D));
      // Relative to hub, high, whose hub end is at (0,9), is expected before low, whose hub end is
      // at (50,1).
      NodeCoordComparator coords = new NodeCoordComparator(graph);
      coords.referenceNode = hub;
      List edges = new ArrayList(Arrays.asList(low, high));
      edges.sort(coords);
      assertEquals(Arrays.asList(high, low), edges);
      // An edge that does not touch the reference node is rejected.
      assertThrows(IllegalStateException.class, () -> coords.compare(low, stranger));

      Edge late = graph.createEdge(hub, other);
      edges = new ArrayList(Arrays.asList(high, low, late, stranger));
      edges.sort(new OffsetComparator(graph, layers, data));
      assertEquals(Arrays.asList(late, low, high, stranger), edges);

      IntDataMap order = new IntDataMap();
      order.set(low, 2);
      order.set(high, 1);
      edges = new ArrayList(Arrays.asList(low, high, late));
      // late has no entry in order and is expected first, then high (1), then low (2).
      new EdgeOrderer().orderByTarget(edges, order);
      assertEquals(Arrays.asList(late, high, low), edges);
   }

   @Test
   void weightedComparatorUsesFallbackThenAverageWeight() {
      DataMap constraints = new DataMap();
      // heavy averages (1+0)/2 = 0.5 and light 0.1; none has no constraints and is expected first.
      constraints.set("heavy", Arrays.asList(weight(1.0D), weight(0.0D)));
      constraints.set("light", Arrays.asList(weight(0.1D)));
      constraints.set("near", Arrays.asList(weight(0.504D)));
      constraints.set("even", Arrays.asList(weight(0.5D)));
      WeightedComparator weighted = new WeightedComparator(constraints, null, (byte)0, 0);
      List items = new ArrayList(Arrays.asList("heavy", "light", "none"));
      items.sort(weighted);
      assertEquals(Arrays.asList("none", "light", "heavy"), items);
      // 0.504 and 0.5 are expected to compare equal, so weights this close count as a tie.
      assertEquals(0, weighted.compare("near", "even"));
      // A non-null fallback comparator decides first, and here it always returns -1.
      assertEquals(-1, new WeightedComparator(constraints, (a, b) -> -1, (byte)0, 0).compare("heavy", "light"));
      // Without any constraints, every pair is expected to compare equal.
      assertEquals(0, new WeightedComparator(null, null, (byte)0, 0).compare("heavy", "light"));
   }

   static Constraint weight(double value) {
      // A Constraint that returns the same value for any dimension and index.
      return (dimension, index) -> value;
   }

   @Test
   void sideSettingsAcceptOnlyNoneStartAndEnd() {
      SideSettings settings = new SideSettings((byte)2);
      // The constructor's side becomes the origin side.
      assertEquals(2, settings.getOriginSide());
      settings.setLeftSide((byte)1);
      assertEquals(1, settings.getLeftSide());
      // Values 1 and 2 are accepted, while 3 and -1 are rejected.
      assertThrows(IllegalArgumentException.class, () -> settings.setTopSide((byte)3));
      assertThrows(IllegalArgumentException.class, () -> new SideSettings((byte)-1));
   }

   @Test
   void edgeDataIsThePlaceholderSideData() {
      // Any edge's data is expected to be this same SideData: kind 6, high side 2, low side 1.
      SideData edgeData = (SideData)data.getEdgeData(graph.createEdge(graph.createNode(), graph.createNode()));
      assertEquals(6, edgeData.getKind());
      assertEquals(2, edgeData.getHighType().getSide());
      assertEquals(1, edgeData.getLowType().getSide());
      assertFalse(edgeData.isEmpty());
      assertNull(edgeData.getPrimaryEdge());
      // withType is expected to hand back the same object.
      assertSame(edgeData, edgeData.withType(true, null));
   }
}
