package app.table;

import b.k.b.b;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named realizer configurations.
 */
public final class RealizerConfigRegistry
{

    /**
     * Not stored in configs, so "DEFAULT" is not in getConfigNames and getConfig("DEFAULT") throws
     * unless that name is registered.
     */
    private final RealizerConfig defaultConfig = new RealizerConfig( "DEFAULT" );
    Map configs = new HashMap();
    /**
     * Live read-only view of the keys, so it follows register and removeConfig without being
     * rebuilt.
     */
    Set configNames = Collections.unmodifiableSet( configs.keySet() );

    private RealizerConfigRegistry()
    {
    }

    /**
     * Creates a map suitable to hold configuration entries.
     * @return a map suitable to hold configuration entries.
     * @see #register(String,Map)
     */
    public Map createMap()
    {
        //use a HashMap
        return new HashMap();
    }

    /**
     * Associates a map of configuration entries with the given name.
     * @param name The name to register under.
     * @param settings The Map to lookup the various implementations
     * for a configuration entry, keyed by their class objects.
     * @see #createMap()
     */
    public void register( String name, Map settings )
    {
        // Values are read from settings now, so later edits to the map have no effect. Registering
        // an existing name replaces the entry; realizers holding the old config keep it until
        // setConfig is called again.
        RealizerConfig config = createConfig( name, settings );
        configs.put( name, config );
    }

    /**
     * Retrieves a particular registered implementation from an entry.
     * @param configName The name of the entry to lookup the implementation.
     * @param rtClass the type of the implementation to return.
     * @return the configured implementation of the given <code>rtClass</code>
     * or <code>null</code> if no such configuration is registered or
     * <code>rtClass</code> is not one of the known types.
     */
    public Object getRealizer( String configName, Class rtClass )
    {
        RealizerConfig config = (RealizerConfig) configs.get( configName );
        if( config == null )
            return null;

        // Classes match by identity, so a subtype of a listed type gets null.
        if( rtClass == kR.class )
            return config.kRImpl;
        if( rtClass == kf.class )
            return config.kfImpl;
        if( rtClass == D.class )
            return config.dImpl;
        if( rtClass == bw.class )
            return config.bwImpl;
        if( rtClass == j2.class )
            return config.j2Impl;
        if( rtClass == kp.class )
            return config.kpImpl;
        if( rtClass == hK.class )
            return config.hKImpl;
        if( rtClass == k0.class )
            return config.k0Impl;
        if( rtClass == kq.class )
            return config.kqImpl;
        if( rtClass == dy.class )
            return config.dyImpl;
        if( rtClass == ea.class )
            return config.eaImpl;
        if( rtClass == b.class )
            return config.bImpl;
        if( rtClass == kY.class )
            return config.kYImpl;
        if( rtClass == kj.class )
            return config.kjImpl;
        if( rtClass == ElementVisitor.class )
            return config.visitor;
        if( rtClass == kt.class )
            return config.ktImpl;
        if( rtClass == cK.class )
            return config.cKImpl;

        return null;
    }

    /**
     * Returns the default configuration entry.
     * @return the default configuration entry
     */
    RealizerConfig getDefaultConfig()
    {
        return defaultConfig;
    }

    /**
     * Returns the particular registered configuration with the given name.
     * @param configName The name of the configuration to return.
     * @return The configuration with the given name.
     * @throws IllegalArgumentException if <code>configName</code> was never
     * {@link #register(String,Map) registered}.
     */
    RealizerConfig getConfig( String configName )
            throws IllegalArgumentException
    {
        // Same lookup as getRealizer, but an unknown name throws instead of yielding null.
        RealizerConfig config = (RealizerConfig) configs.get( configName );
        if( config == null )
        {
            throw new IllegalArgumentException( "Given configuration for GenericNodeRealizer does not exist: "
                                                + "\"" + configName + "\"" );
        }
        return config;
    }

    /**
     * Sets the configuration settings indicated by the given config identifier
     * to the given realizer.
     * @param target The realizer to configure.
     * @param configName The identifier of the config to use.
     */
    public void setConfig( ConfigurableRealizer target, String configName )
    {
        // An unknown name throws here, before the target is touched.
        RealizerConfig config = getConfig( configName );
        // Setting the config the target already holds skips the refresh.
        if( target.config != config )
        {
            target.config = config;
            refresh( target );
        }
    }

    /**
     * Returns an immutable Set of all registered configuration names.
     * @return an immutable Set of all registered configuration names.
     */
    public Set getConfigNames()
    {
        return configNames;
    }

    /**
     * Removes a configuration entry from this registry.
     * Has no effect if no such configuration exists.
     */
    public void removeConfig( String configName )
    {
        configs.remove( configName );
    }

    static void refresh( ConfigurableRealizer target )
    {
        // The kj entry, if present, is applied first; update and refresh always run afterwards.
        kj tm = target.config.kjImpl;
        if( tm != null )
        {
            tm.apply( target );
        }

        target.update();
        target.refresh();
    }

    /**
     * The config made here is not entered in configs, so getConfigNames never lists it; the
     * refresh always runs.
     */
    static void configure( ConfigurableRealizer target, String name, Map settings )
    {
        target.config = createConfig( name, settings );
        refresh( target );
    }

    private static RealizerConfig createConfig( String name, Map settings )
    {
        // A missing key leaves its field null; a value of the wrong type throws ClassCastException
        // here.
        RealizerConfig config = new RealizerConfig( name );
        config.kRImpl = (kR) settings.get( kR.class );
        config.kfImpl = (kf) settings.get( kf.class );
        config.dImpl = (D) settings.get( D.class );
        config.bwImpl = (bw) settings.get( bw.class );
        config.j2Impl = (j2) settings.get( j2.class );
        config.kpImpl = (kp) settings.get( kp.class );
        config.hKImpl = (hK) settings.get( hK.class );
        config.k0Impl = (k0) settings.get( k0.class );
        config.kqImpl = (kq) settings.get( kq.class );
        config.dyImpl = (dy) settings.get( dy.class );
        config.eaImpl = (ea) settings.get( ea.class );
        config.bImpl = (b) settings.get( b.class );
        config.kYImpl = (kY) settings.get( kY.class );
        config.kjImpl = (kj) settings.get( kj.class );
        config.visitor = (ElementVisitor) settings.get( ElementVisitor.class );
        config.ktImpl = (kt) settings.get( kt.class );
        config.cKImpl = (cK) settings.get( cK.class );
        return config;
    }

    RealizerConfigRegistry( RealizerAccess access )
    {
        this();
    }
}
