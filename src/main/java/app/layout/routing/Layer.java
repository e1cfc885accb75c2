package app.layout.routing;

import app.graph.CellList;
import app.graph.Node;
import app.graph.NodeList;
import app.layout.grid.GridCell;

interface Layer {
   NodeList getEdgeList();

   GridCell getCoord();

   void replaceEdges(CellList order);

   CellList getNodeList();

   int getIndex();

   void addEdge(Node node);
}
