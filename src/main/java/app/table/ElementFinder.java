package app.table;

import java.util.Iterator;

/**
 * Gives the items of a graph that a hit test of the given type bits looks at.
 */
interface ElementFinder {
	Iterator elements(ViewGraph graph, int type);
}
