package app.table;

/**
 * A visitor.
 */
public interface ElementVisitor
{
    /**
     * Applies this visitor to the given graph element.
     * @param element The element to visit.
     */
    void visit( GraphElement element );
}
