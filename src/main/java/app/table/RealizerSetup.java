/*
 * Holds the parts used by one named realizer setup, looked up by class in a common map and a
 * template map.
 */
package app.table;

import java.util.HashMap;
import java.util.Map;

final class RealizerSetup
{
    final String name;
    final NodeRealizer nodeRealizer;
    final LabelRenderer labelRenderer;
    final Handle handle;
    final PortFactory portFactory;
    final BendFactory bendFactory;

    public RealizerSetup( Map commonRealizers, Map template, String title )
    {
        Map joint = new HashMap();
        // entries of commonRealizers take precedence over those of template
        joint.putAll( template );
        joint.putAll( commonRealizers );
        nodeRealizer = (NodeRealizer) joint.get( NodeRealizer.class );
        labelRenderer = (LabelRenderer) joint.get( LabelRenderer.class );
        // Handle and both factories are read only from commonRealizers; template entries for these
        // classes are ignored, so the field stays null when commonRealizers has no entry.
        handle = (Handle) commonRealizers.get( Handle.class );
        portFactory = (PortFactory) commonRealizers.get( PortFactory.class );
        bendFactory = (BendFactory) commonRealizers.get( BendFactory.class );

        name = title;
    }
}
