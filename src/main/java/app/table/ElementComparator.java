package app.table;

import java.util.Comparator;

import app.base.MathUtil;

/**
 * Compares graph elements according to their z-order value.
 */
class ElementComparator implements Comparator {

    /** Backreference to the graph view. */
    private final GraphView graphView;

    /** Creates a z-order element comparator. */
    ElementComparator(GraphView graphView) {
        // Stored but not used by compare.
        this.graphView = graphView;
    }

    /** Compares two elements according to their z-order value. */
    public int compare(Object object1, Object object2) {
        // Both arguments must be GraphElement instances. Anything else throws ClassCastException.
        GraphElement element1 = (GraphElement) object1;
        GraphElement element2 = (GraphElement) object2;
        return MathUtil.compare(element1.getZOrder(), element2.getZOrder());
    }
}
