/*
 * A layer of nodes: its node and edge lists, its grid cell and its index, with ways to add nodes
 * or replace their order.
 */
package app.layout.routing;

import app.graph.CellList;
import app.graph.Node;
import app.graph.NodeList;
import app.layout.grid.GridCell;

interface Layer {
   NodeList getNodeList();

   GridCell getCoord();

   void replaceNodes(CellList order);

   CellList getEdgeList();

   int getIndex();

   void addNode(Node node);
}
