package app.table;

import app.graph.Node;
import b.util.FilterIterator;

import java.util.Iterator;

/**
 * Class that handles hit testing for <code>GraphView</code> instances.
 */
public class HitTester implements HitTestStrategy
{
    /** The view. */
    private GraphView view;

    /**
     * Instantiates a new instance.
     * @param view The view to work with.
     */
    public HitTester( GraphView view )
    {
        this.view = view;
    }

    // Doc inherited from HitTestStrategy.
    public HitResult findHit( double x, double y, int type, boolean snap )
    {
        // General hit test first; the snap refinement below may replace its result.
        HitResult hit = newHit( getView(), getGraph(), x, y, type, snap );
        // Refinement needs snap and bit 0x10, and a node label that is not internal; otherwise the
        // general result is returned unchanged.
        if( snap && ( type & 0x10 ) != 0 )
        {
            if( hit.hasNodeLabel() && !hit.getNodeLabel().isInternal() )
            {
                // type bit 0x1 checks the element itself, bit 0x40 the port location
                if( ( type & 0x1 ) != 0 && ( type & 0x40 ) != 0 )
                {
                    // With both bits, an enabled port location containing the point wins;
                    // otherwise the label's element is tested.
                    NodeLabel label = hit.getNodeLabel();
                    GraphElement node = label.getElement();
                    if( node != null )
                    {
                        if( label.getModel() instanceof PortLabelModel )
                        {
                            PortLocation candidate = PortLabelModel.findLocation( node, label.getParameter() );
                            if( candidate != null && candidate.isEnabled() )
                            {
                                if( candidate.contains( x, y ) )
                                {
                                    return locationHit( candidate );
                                }
                            }
                            if( node.getNode() != null )
                            {
                                if( node.contains( x, y ) )
                                {
                                    return nodeHit( node.getNode() );
                                }
                            }
                        }
                        else
                        {
                            // Labels of other models have no port location, so only the element is
                            // tested.
                            if( node.getNode() != null )
                            {
                                if( node.contains( x, y ) )
                                {
                                    return nodeHit( node.getNode() );
                                }
                            }
                        }
                    }
                }
                else if( ( type & 0x1 ) != 0 )
                {
                    GraphElement node = hit.getNodeLabel().getElement();
                    // The point must lie inside the element itself, not just inside its label.
                    if( node != null && node.getNode() != null )
                    {
                        if( node.contains( x, y ) )
                        {
                            return nodeHit( node.getNode() );
                        }
                    }

                }
                else if( ( type & 0x40 ) != 0 )
                {
                    NodeLabel label = hit.getNodeLabel();
                    GraphElement node = label.getElement();
                    // Only the port location is tested here; the element is never returned in this
                    // branch.
                    if( node != null && label.getModel() instanceof PortLabelModel )
                    {
                        PortLocation candidate = PortLabelModel.findLocation( node, label.getParameter() );
                        if( candidate != null && candidate.isEnabled() )
                        {
                            if( candidate.contains( x, y ) )
                            {
                                return locationHit( candidate );
                            }
                        }
                    }
                }
            }
        }
        // No refinement matched, so the label hit from the general test stands.
        return hit;
    }

    /**
     * Returns the view.
     * @return the view.
     * @see #getGraph()
     */
    protected GraphView getView()
    {
        return view;
    }

    /**
     * Returns the graph of the view that this handler is working for.
     * @return the graph of {@link #getView()}.
     */
    protected ViewGraph getGraph()
    {
        return getView().getGraph();
    }

    /**
     * Creates a new hit instance.
     * @param view The view to test in.
     * @param graph The graph whose elements are tested.
     * @param x The x-coordinate of the hit request.
     * @param y The y-coordinate of the hit request.
     * @param type a bitmask that specifies the type of elements that should be
     * hit checked.
     * @param snap the snap flag handed to the hit result.
     * @return a <code>HitResult</code> instance that specifies what has
     * been hit at the given position.
     * @see #findHit(double,double,int,boolean)
     */
    protected HitResult newHit( GraphView view, ViewGraph graph, double x, double y,
                                 int type, boolean snap )
    {
        Iterator hitElements = hitElements( view, graph, type );
        return new HitResult( graph, hitElements, x, y, snap );
    }

    /**
     * Returns an iterator over the items of the graph that are to be considered
     * for the hit test. Invisible elements are filtered out unless the view's
     * client property <code>Graph2DView.hitTestInvisibleElements</code> is
     * <code>Boolean.TRUE</code>.
     * @param view The view whose mode may provide the element finder.
     * @param graph The graph to search.
     * @param type a bitmask that specifies the type of the hit request.
     * @return an iterator over the items to be considered for the hit test.
     */
    private static Iterator hitElements( GraphView view, ViewGraph graph, int type )
    {
        // check whether the mode has its own idea on what to hit test
        ElementFinder elementFinder;
        if( view.getMode() instanceof FinderProvider )
        {
            FinderProvider finderProvider = (FinderProvider) view.getMode();
            // Below the level threshold the mode's coarse finder replaces the full one.
            elementFinder = ( view.getLevel() >= view.getLevelThreshold() )
                            ? finderProvider.getFinder()
                            : finderProvider.getCoarseFinder();
        }
        else
        {
            // Modes that supply no finder get the default one.
            elementFinder = new DefaultElementFinder();
        }
        // Only Boolean.TRUE turns filtering off; the String "true" or any other value keeps it on.
        if( !Boolean.TRUE.equals( view.getClientProperty( "Graph2DView.hitTestInvisibleElements" ) ) )
        {
            return new FilterIterator( elementFinder.elements( graph, type ),
                                               new VisibilityFilter( graph, true, true, true, true ) );
        }
        return elementFinder.elements( graph, type );
    }

    /**
     * A fresh result holding only the node, so the label from the general test is dropped.
     */
    private static HitResult nodeHit( Node n )
    {
        final HitResult hit = new HitResult();
        hit.setNode( n );
        return hit;
    }

    /**
     * A fresh result holding only the port location.
     */
    private static HitResult locationHit( PortLocation location )
    {
        final HitResult hit = new HitResult();
        hit.setPortLocation( location );
        return hit;
    }
}
