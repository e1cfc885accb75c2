package app.table;

import java.awt.geom.Rectangle2D;

/**
 * Rectangle2D view of an element's bounds in which certain methods
 * do not work (e.g., intersect).
 */
final class BoundsRectangle extends Rectangle2D {

    /**
     * Bounds are read from the element on every call, so this rectangle follows the element's
     * moves and resizes without being updated.
     */
    private final GraphElement element;

    /**
     * Creates this rectangle.
     *
     * @param element the element to which this rectangle shall correspond.
     */
    protected BoundsRectangle(GraphElement element) {
        super();

        this.element = element;
    }

    /**
     * Returns null
     */
    public Rectangle2D createIntersection(Rectangle2D r) {
        return null;
    }

    /**
     * Returns null
     */
    public Rectangle2D createUnion(Rectangle2D r) {
        return null;
    }

    public int outcode(double x, double y) {
        return 0;
    }

    /**
     * Ignored
     */
    public void setRect(double x, double y, double w, double h) {
    }

    public double getHeight() {
        return element.getHeight();
    }

    public double getWidth() {
        return element.getWidth();
    }

    public double getX() {
        return element.getX();
    }

    public double getY() {
        return element.getY();
    }

    /**
     * Reports non-empty even when the element's width or height is zero or negative.
     */
    public boolean isEmpty() {
        return false;
    }
}
