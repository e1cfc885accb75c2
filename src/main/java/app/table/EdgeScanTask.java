package app.table;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Node;

/**
 * Walks one node's edges; the cursor is kept in a field, so a later execute resumes where the last
 * one stopped.
 */
final class EdgeScanTask implements Task
{
    private final GraphTraversal traversal;
    private final EdgeCursor edgeCursor;

    EdgeScanTask( GraphTraversal owner, Node node )
    {
        traversal = owner;
        edgeCursor = node.edges();
    }

    /**
     * Visits the remaining edges while the traversal has nothing pending.
     * @return <code>true</code> if all edges have been processed.
     */
    public boolean execute()
    {
        // With GraphElement.flag set, the first pass returns whether work is pending and visits no
        // edge.
        boolean flag = GraphElement.flag;
        while( edgeCursor.ok() )
        {
            boolean idle = traversal.pending.isEmpty();
            if( flag )
            {
                return !idle;
            }
            // Stops while the traversal has pending work, leaving the cursor on the current edge.
            if( !idle )
            {
                break;
            }
            final Edge edge = edgeCursor.edge();
            final Node node = traversal.graph.getNode( edge.target() );
            // Only an unmarked edge into a node that is neither the start nor marked is visited.
            if( node != GraphTraversal.getStart( traversal ) && !traversal.marked.get( node.index() ) && !edge.isMarked() )
            {
                traversal.visit( edge );
            }
            edgeCursor.next();
        }
        // True only once the cursor is exhausted, at once for a node without edges.
        return !edgeCursor.ok();
    }
}
