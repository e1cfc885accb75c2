package app.table;

import java.util.HashMap;
import java.util.Map;

final class RealizerSetup
{
    final String name;
    final bR nodeRealizer;
    final fQ labelRenderer;
    final H handle;
    final d2 portFactory;
    final bQ bendFactory;

    public RealizerSetup( Map commonRealizers, Map template, String title )
    {
        // Both input maps stay unchanged; the merge goes into a new map.
        Map joint = new HashMap();
        // entries of commonRealizers take precedence over those of template
        joint.putAll( template );
        joint.putAll( commonRealizers );
        nodeRealizer = (bR) joint.get( bR.class );
        labelRenderer = (fQ) joint.get( fQ.class );
        // These three come only from commonRealizers; template entries for them are ignored.
        handle = (H) commonRealizers.get( H.class );
        portFactory = (d2) commonRealizers.get( d2.class );
        bendFactory = (bQ) commonRealizers.get( bQ.class );

        name = title;
    }
}
