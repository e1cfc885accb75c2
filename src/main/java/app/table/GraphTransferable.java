/*
 * Wraps one NamedValue for AWT data transfer, offering it only under the flavor returned by
 * DragController.getFlavor(); a request for any other flavor throws UnsupportedFlavorException.
 */
package app.table;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

final class GraphTransferable implements Transferable
{
    private final NamedValue value;

    GraphTransferable( final NamedValue data )
    {
        value = data;
    }

    public Object getTransferData( final DataFlavor flavor ) throws UnsupportedFlavorException, IOException
    {
        if( isDataFlavorSupported( flavor ) )
        {
            // The stored object itself is handed out, so the receiver gets the same instance the
            // sender wrapped.
            return value;
        }
        else
        {
            throw new UnsupportedFlavorException( flavor );
        }
    }

    public DataFlavor[] getTransferDataFlavors()
    {
        return new DataFlavor[] { DragController.getFlavor() };
    }

    public boolean isDataFlavorSupported( final DataFlavor flavor )
    {
        return DragController.getFlavor().equals( flavor );
    }
}
