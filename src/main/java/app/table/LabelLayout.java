/*
 * Lays out node labels by measuring them and then, depending on placement, replacing the measured
 * width or height with the size of the label's element; labels of other types are left untouched.
 * Hit testing delegates to the label's shape.
 */
package app.table;

import java.awt.font.FontRenderContext;

final class LabelLayout implements LabelRenderer
{
    public void updateLayout( GraphLabel label, FontRenderContext frc )
    {
        boolean flag = GraphElement.flag;
        if( label instanceof NodeLabel )
        {
            NodeLabel nodeLabel = (NodeLabel) label;
            nodeLabel.dirty = false;
            LabelMetrics.DEFAULT.measure( label, frc, nodeLabel.placement );
            // Starting from the measured size means placements that copy nothing, or a label
            // without an element, keep what measure produced.
            double newW = nodeLabel.width, newH = nodeLabel.height;
            GraphElement nodeForSize;
            // placements 1 to 3 take their size from the label's element
            switch( nodeLabel.placement )
            {
                // Without flag: 4 keeps the measured size, 2 takes width, 3 both, 1 height. With flag,
                // cases fall through, so 4, 2 and 3 take both.
                case 4:
                    if( !flag )
                        break;
                case 2:
                    nodeForSize = nodeLabel.getElement();
                    // A null element leaves the switch at once; with flag set and placement 2,
                    // this also skips cases 3 and 1, so the measured size stays.
                    if( nodeForSize == null )
                        break;
                    newW = nodeForSize.getWidth();
                    if( !flag )
                        break;
                case 3:
                    nodeForSize = nodeLabel.getElement();
                    if( nodeForSize == null )
                        break;
                    newH = nodeForSize.getHeight();
                    newW = nodeForSize.getWidth();
                    if( !flag )
                        break;
                case 1:
                    nodeForSize = nodeLabel.getElement();
                    if( nodeForSize != null )
                    {
                        newH = nodeForSize.getHeight();
                    }
                    break;
                default:
                    break;
            }
            // Height is passed before width here.
            nodeLabel.applySize( newH, newW );
        }
    }

    public boolean contains( GraphLabel label, double x, double y )
    {
        return label.getShape().contains( x, y, true );
    }
}
