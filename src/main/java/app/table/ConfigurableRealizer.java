package app.table;

/**
 * A realizer that a configuration is set on; it starts on the registry's default config.
 */
public abstract class ConfigurableRealizer {
	private static final RealizerConfigRegistry REGISTRY = new RealizerConfigRegistry(new RealizerAccess());
	RealizerConfig config = REGISTRY.getDefaultConfig();

	public abstract void update();

	public abstract void refresh();

	public static RealizerConfigRegistry getRegistry() {
		return REGISTRY;
	}
}
