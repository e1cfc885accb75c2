package app.table;

/**
 * A component that an editor configuration is bound to; it starts on the registry's defaults.
 */
public abstract class RegistryKeys {
	private static final ConfigRegistry REGISTRY = new ConfigRegistry(new RegistryAccessTag());
	private EditorConfig config = REGISTRY.getDefaults();

	static EditorConfig getConfig(RegistryKeys keys) {
		return keys.config;
	}

	static void setConfig(RegistryKeys keys, EditorConfig config) {
		keys.config = config;
	}

	public abstract void configurationChanged();

	public static ConfigRegistry getRegistry() {
		return REGISTRY;
	}
}
