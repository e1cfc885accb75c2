package app.table;

import java.awt.font.FontRenderContext;

final class LabelLayout implements LabelRenderer
{
    public void updateLayout( GraphLabel element, FontRenderContext frc )
    {
        boolean n = GraphElement.flag;
        if( element instanceof NodeLabel )
        {
            NodeLabel node = (NodeLabel) element;
            node.dirty = false;
            LabelMetrics.DEFAULT.measure( element, frc, node.placement );
            double newW = node.width, newH = node.height;
            GraphElement nodeForSize;
            // placements 1 to 3 take their size from the label's element
            switch( node.placement )
            {
                // Without n: 4 keeps the measured size, 2 takes width, 3 both, 1 height. With n,
                // cases fall through, so 4, 2 and 3 take both.
                case 4:
                    if( !n )
                        break;
                case 2:
                    nodeForSize = node.getElement();
                    // A label without an element keeps its measured size.
                    if( nodeForSize == null )
                        break;
                    newW = nodeForSize.getWidth();
                    if( !n )
                        break;
                case 3:
                    nodeForSize = node.getElement();
                    if( nodeForSize == null )
                        break;
                    newH = nodeForSize.getHeight();
                    newW = nodeForSize.getWidth();
                    if( !n )
                        break;
                case 1:
                    nodeForSize = node.getElement();
                    if( nodeForSize != null )
                    {
                        newH = nodeForSize.getHeight();
                    }
                    break;
                default:
                    break;
            }
            // Height comes first. A 12x8 label at placement 2 on a 40x20 element gets width 40,
            // height 8.
            node.applySize( newH, newW );
        }
    }

    public boolean contains( GraphLabel element, double x, double y )
    {
        return element.getShape().contains( x, y, true );
    }
}
