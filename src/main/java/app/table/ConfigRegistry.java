package app.table;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Registry of named editor configurations.
 */
public final class ConfigRegistry {
	/**
	 * The default configuration, holding a bend handler and a path calculator.
	 */
	private final EditorConfig defaults;

	/**
	 * Maps names to registered configurations.
	 */
	Map configs;

	/**
	 * Unmodifiable view of the registered configuration names.
	 */
	Set names;

	/**
	 * The defaults hold only a bend handler and a path calculator, the two handlers register
	 * requires; every other handler in them stays null.
	 */
	private ConfigRegistry() {
		defaults = new EditorConfig("DEFAULT");
		defaults.bendHandler = new BendHandlerImpl();
		defaults.pathCalculator = new PathCalculatorImpl();
		configs = new HashMap();
		// This is a live view of the key set, so names added by register or dropped by remove
		// appear here at once, while callers cannot change the map through it.
		names = Collections.unmodifiableSet(configs.keySet());
	}

	/**
	 * Creates a map with a default bend handler and a default path calculator.
	 */
	public Map handlerMap() {
		// Each call builds a new map with new instances, so a caller can add its own entries and
		// pass the result to register.
		Map map = new HashMap();
		map.put(BendHandler.class, new BendHandlerImpl());
		map.put(PathCalculator.class, new PathCalculatorImpl());
		return map;
	}

	/**
	 * Registers a configuration under a given name.
	 * @throws IllegalArgumentException if the path calculator or the bend handler is missing.
	 * @param handlers a map that maps handler classes to handlers.
	 */
	public void register(String name, Map handlers) {
		// A type missing from the map leaves that handler null. Lookup is by exact class key, so a
		// handler stored under a subclass key is not picked up.
		EditorConfig config = new EditorConfig(name);
		config.routeHandler = (RouteHandler)handlers.get(RouteHandler.class);
		config.nodeHandler = (NodeHandler)handlers.get(NodeHandler.class);
		config.edgeHandler = (EdgeHandler)handlers.get(EdgeHandler.class);
		config.labelHandler = (LabelHandler)handlers.get(LabelHandler.class);
		config.selectionHandler = (SelectionHandler)handlers.get(SelectionHandler.class);
		config.pathCalculator = (PathCalculator)handlers.get(PathCalculator.class);
		config.gridHandler = (GridHandler)handlers.get(GridHandler.class);
		config.zoomHandler = (ZoomHandler)handlers.get(ZoomHandler.class);
		config.shapeHandler = (ShapeHandler)handlers.get(ShapeHandler.class);
		config.portHandler = (PortHandler)handlers.get(PortHandler.class);
		config.bendHandler = (BendHandler)handlers.get(BendHandler.class);
		config.historyHandler = (HistoryHandler)handlers.get(HistoryHandler.class);
		config.styleHandler = (StyleHandler) handlers.get(StyleHandler.class);
		config.textHandler = (TextHandler)handlers.get(TextHandler.class);
		config.toolHandler = (ToolHandler)handlers.get(ToolHandler.class);
		config.layoutHandler = (LayoutHandler)handlers.get(LayoutHandler.class);

		// Both checks run before the put, so a failed registration leaves any config already
		// stored under this name in place. A successful one replaces it.
		if (config.pathCalculator == null) throw new IllegalArgumentException("Need PathCalculator instance!");
		if (config.bendHandler == null) throw new IllegalArgumentException("Need BendHandler instance!");

		configs.put(name, config);
	}

	/**
	 * @return the handler of the given type, or null if the config is unregistered or the type is unknown.
	 */
	public Object lookup(String name, Class type) {
		EditorConfig config = (EditorConfig)configs.get(name);
		if (config == null) return null;
		// Types are compared by identity with these interface classes, so passing a subtype's
		// class returns null.
		if (type == RouteHandler.class) return config.routeHandler;
		if (type == NodeHandler.class) return config.nodeHandler;
		if (type == EdgeHandler.class) return config.edgeHandler;
		if (type == LabelHandler.class) return config.labelHandler;
		if (type == SelectionHandler.class) return config.selectionHandler;
		if (type == PathCalculator.class) return config.pathCalculator;
		if (type == GridHandler.class) return config.gridHandler;
		if (type == ZoomHandler.class) return config.zoomHandler;
		if (type == ShapeHandler.class) return config.shapeHandler;
		if (type == PortHandler.class) return config.portHandler;
		if (type == BendHandler.class) return config.bendHandler;
		if (type == HistoryHandler.class) return config.historyHandler;
		if (type == StyleHandler.class) return config.styleHandler;
		if (type == TextHandler.class) return config.textHandler;
		if (type == ToolHandler.class) return config.toolHandler;
		if (type == LayoutHandler.class) return config.layoutHandler;
		return null;
	}

	EditorConfig getDefaults() {
		return defaults;
	}

	/**
	 * Assigns the named configuration to the given component.
	 * @throws IllegalArgumentException if no configuration is registered under the name.
	 */
	public void bind(RegistryKeys keys, String name) {
		EditorConfig config = (EditorConfig)configs.get(name);
		if (config == null) throw new IllegalArgumentException();
		// Binding the config a component already has does nothing: no text handler install and no
		// change notification.
		if (RegistryKeys.getConfig(keys) != config) {
			RegistryKeys.setConfig(keys, config);
			// The text handler is installed only after the new config is set, and
			// configurationChanged is called last.
			if (RegistryKeys.getConfig(keys).textHandler != null) RegistryKeys.getConfig(keys).textHandler.install(keys);
			keys.configurationChanged();
		}
	}

	public Set getNames() {
		return names;
	}

	public void remove(String name) {
		// Components bound earlier are not touched here, and the name drops out of getNames at
		// once.
		configs.remove(name);
	}

	/**
	 * The tag is not read. It only lets package code reach the private constructor.
	 */
	ConfigRegistry(RegistryAccessTag tag) {
		this();
	}
}
