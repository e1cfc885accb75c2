/*
 * Tests four pieces: a TaskRunner that runs queued tasks around a context task, a depth-first
 * GraphTraversal, the drag-and-drop transfer and end-of-drag cleanup, and GraphCopier copying
 * filtered graphs through a GraphModel. The copier tests trace how edge ends are resolved to
 * copies through the model rather than to the original nodes. Each test builds its own graphs, so
 * nothing is shared between them but the per-instance log.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Edge;
import app.graph.EdgeList;
import app.graph.Graph;
import app.graph.ListCell;
import app.graph.Node;
import app.graph.NodeList;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskTest {
	final List log = new ArrayList();

	@Test
	void taskRunnerWorksItsQueueUntilTheRunnerTaskIsLast() {
		// The context task logs and returns true only once the log holds four entries; the
		// expected list shows the queued task runs first, then the context task reruns while it
		// returns false, three runs in all.
		TaskRunner runner = new TaskRunner((Task) () -> log.add("context") && log.size() == 4);
		runner.tasks.add((Task) () -> log.add("queued first"));
		runner.run();
		assertEquals(Arrays.asList("queued first", "context", "context", "context"), log);

		log.clear();
		TaskRunner[] holder = new TaskRunner[1];
		// A task the context task queues during the run still runs, and the queue is empty when
		// run returns.
		holder[0] = new TaskRunner((Task) () -> holder[0].tasks.add((Task) () -> log.add("queued after the RunnerTask")));
		holder[0].run();
		assertEquals(Arrays.asList("queued after the RunnerTask"), log);
		assertTrue(holder[0].tasks.isEmpty());
		// A context that is not a Task adds nothing to the queue.
		TaskRunner plain = new TaskRunner("not a task");
		plain.run();
		assertTrue(plain.tasks.isEmpty());
	}

	@Test
	void traversalWalksADepthFirstTreeOverUnmarkedEdges() {
		Graph graph = new Graph();
		Node a = graph.createNode(), b = graph.createNode(), c = graph.createNode(), d = graph.createNode(), e = graph.createNode();
		Edge ab = graph.createEdge(a, b), bc = graph.createEdge(b, c), cd = graph.createEdge(c, d), be = graph.createEdge(b, e);
		graph.createEdge(c, graph.createNode()).setMarked(true);
		graph.createEdge(d, b);
		// From a the tree goes a-b, b-c, c-d, then back to b-e: the marked edge from c is skipped,
		// and d-b is left out because b was already reached.
		assertEquals(Arrays.asList(ab, bc, cd, be), infos(new GraphTraversal(graph, a).run()));
	}

	/**
	 * Walks firstCell along succ and collects each cell's info, keeping list order.
	 */
	static List infos(app.graph.CellList list) {
		List infos = new ArrayList();
		for (ListCell cell = list.firstCell(); cell != null; cell = cell.succ()) infos.add(cell.getInfo());
		return infos;
	}

	@Test
	void dragCarriesANamedValueAndItsEndClearsTheState() throws Exception {
		NamedValue value = new NamedValue();
		GraphTransferable transferable = new GraphTransferable(value);
		DataFlavor flavor = DragController.getFlavor();
		assertArrayEquals(new DataFlavor[] { flavor }, transferable.getTransferDataFlavors());
		assertSame(value, transferable.getTransferData(flavor));
		assertThrows(UnsupportedFlavorException.class, () -> transferable.getTransferData(DataFlavor.stringFlavor));
		assertFalse(transferable.isDataFlavorSupported(DataFlavor.stringFlavor));

		DragController controller = new DragController();
		DragItem mine = new DragItem() { }, newer = new DragItem() { };
		// This listener is tied to the item "mine": ending a drag clears state only while the
		// controller's current item is still mine.
		DragEndListener ended = new DragEndListener(controller, mine);
		controller.dragData = value;
		controller.dragItem = newer;
		controller.dragLabel = "newer";
		ended.dragDropEnd(null);
		assertSame(newer, DragController.getDragItem(controller), "another drag's state stays");
		assertEquals("newer", controller.dragLabel);
		controller.dragItem = mine;
		ended.dragDropEnd(null);
		assertNull(controller.dragItem);
		assertNull(controller.dragLabel);
		// DragEndHandler's end clears dragData.
		new DragEndHandler(controller).dragDropEnd(null);
		assertNull(controller.dragData);
	}

	@Test
	void graphCopierCopiesAcceptedElementsAndResolvesEndsThroughTheModel() {
		Graph graph = new Graph(), copy = new Graph();
		Node a = graph.createNode(), b = graph.createNode(), rejected = graph.createNode();
		Edge ab = graph.createEdge(a, b);
		graph.createEdge(b, rejected);
		GraphModel model = new GraphModel(graph);
		FilterPredicate filter = new FilterPredicate() {
			public boolean acceptsNode(Node node) {
				return node != rejected;
			}

			public boolean acceptsEdge(Edge edge) {
				return true;
			}
		};
		// The filter rejects one node and accepts every edge, so the b-to-rejected edge cannot be
		// copied: 2 nodes and 1 edge.
		GraphCopier copier = new GraphCopier(model, model, filter);
		NodeList nodesOut = new NodeList();
		EdgeList edgesOut = new EdgeList();
		copier.copyGraph(graph, graph.nodes(), graph.edges(), copy, nodesOut, edgesOut);
		assertEquals(2, copy.nodeCount());
		assertEquals(1, copy.edgeCount());
		assertEquals(2, nodesOut.size());
		Edge copied = (Edge) edgesOut.firstCell().getInfo();
		// The copied edge starts at the first node copy, not at an original node.
		assertSame(nodesOut.firstCell().getInfo(), copied.source());

		// A null output list is accepted; the two accepted nodes are copied again, giving 4 nodes
		// and still 1 edge.
		copier.copyNodesInto(graph, graph.nodes(), copy, null);
		assertEquals(4, copy.nodeCount());
		assertEquals(1, copy.edgeCount());
		// Only ab gains a second copy, and its source is the same node as the first copy's source,
		// so ends resolve to the copy the model first mapped a to.
		copier.copyEdgesInto(graph, graph.edges(), copy, edgesOut);
		assertEquals(2, copy.edgeCount(), "ends resolved through the model; the rejected end is not");
		assertSame(copied.source(), ((Edge) edgesOut.firstCell().succ().getInfo()).source());

		Graph plain = new Graph();
		new GraphCopier(model, model, filter).copy(graph, plain);
		assertEquals(2, plain.nodeCount());
		assertEquals(1, plain.edgeCount());
		// mapNode maps an original node to its copy and a copy back to its original.
		assertSame(plain.getNode(a), GraphModel.mapNode(model, graph, a, plain));
		assertSame(ab.source(), GraphModel.mapNode(model, plain, plain.getNode(a), graph));
	}

	@Test
	void modelResolverMapsItsNodeIntoACopy() {
		Graph graph = new Graph(), copy = new Graph();
		graph.createNode();
		Node node = graph.createNode();
		GraphModel model = new GraphModel(graph);
		new GraphCopier(model, model, null).copy(graph, copy);
		// The resolver gives the node's copy in the copy graph, the node itself in its own graph,
		// and null in an unrelated graph.
		ModelResolver resolver = new ModelResolver(model, node);
		assertSame(copy.getNode(node), resolver.resolveValue(copy));
		assertSame(node, resolver.resolveValue(graph));
		assertNull(resolver.resolveValue(new Graph()));
	}
}
