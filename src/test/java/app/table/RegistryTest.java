/*
 * Tests three ways of applying named handler maps: ConfigRegistry binds a map to a RegistryKeys
 * component, RealizerConfigRegistry applies a map to a ConfigurableRealizer, and RealizerSetup
 * merges a common map over a template map. The registries come from static getters, and every name
 * registered here is removed before its test ends. The callback tests compare the log with exact
 * lists, so a registry that adds, drops or reorders a callback fails them.
 */
package app.table;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RegistryTest {
	/**
	 * Records callbacks in the order they fire, so both which entries appear and their order are
	 * checked.
	 */
	final List log = new ArrayList();

	@Test
	void configRegistryRegistersLooksUpAndBindsConfigurations() {
		ConfigRegistry registry = RegistryKeys.getRegistry();
		RegistryKeys keys = new RegistryKeys() {
			public void configurationChanged() {
				log.add("changed");
			}
		};
		// A new component starts on the registry's defaults before any bind.
		assertSame(registry.getDefaults(), RegistryKeys.getConfig(keys));
		TextHandler text = bound -> log.add(bound == keys ? "installed" : "wrong component");
		// handlerMap returns a map already holding BendHandler and PathCalculator entries:
		// BendHandler is found below without being put, and the next test registers an untouched
		// handlerMap without error.
		Map handlers = registry.handlerMap();
		handlers.put(TextHandler.class, text);
		registry.register("editor", handlers);
		assertSame(text, registry.lookup("editor", TextHandler.class));
		// Lookup is by exact key class: the pre-filled BendHandler key answers, while
		// BendHandlerImpl, ZoomHandler and an unknown name all give null rather than an exception.
		assertNotNull(registry.lookup("editor", BendHandler.class));
		assertNull(registry.lookup("editor", BendHandlerImpl.class));
		assertNull(registry.lookup("editor", ZoomHandler.class));
		assertNull(registry.lookup("missing", TextHandler.class));

		// Across two binds of the same name, the log gets exactly one "installed" and one
		// "changed", in that order.
		registry.bind(keys, "editor");
		registry.bind(keys, "editor");
		assertEquals(Arrays.asList("installed", "changed"), log);
		assertThrows(IllegalArgumentException.class, () -> registry.bind(keys, "missing"));

		assertTrue(registry.getNames().contains("editor"));
		registry.remove("editor");
		assertFalse(registry.getNames().contains("editor"));
		// getNames returns a read-only view, so adding to it throws.
		assertThrows(UnsupportedOperationException.class, () -> registry.getNames().add("x"));
	}

	@Test
	void registerNeedsPathCalculatorAndBendHandler() {
		ConfigRegistry registry = RegistryKeys.getRegistry();
		registry.register("strict", registry.handlerMap());
		Object kept = registry.lookup("strict", PathCalculator.class);
		// Removing either required key makes register refuse the map, and the earlier "strict"
		// registration keeps its PathCalculator.
		for (Class missing : new Class[] { PathCalculator.class, BendHandler.class }) {
			Map handlers = registry.handlerMap();
			handlers.remove(missing);
			assertThrows(IllegalArgumentException.class, () -> registry.register("strict", handlers));
		}
		assertSame(kept, registry.lookup("strict", PathCalculator.class));
		registry.remove("strict");
	}

	/**
	 * A realizer whose update and refresh calls write to the log, so the order in which the
	 * registry triggers them can be checked.
	 */
	ConfigurableRealizer realizer() {
		return new ConfigurableRealizer() {
			public void update() {
				log.add("update");
			}

			public void refresh() {
				log.add("refresh");
			}
		};
	}

	@Test
	void realizerRegistrySetsConfigurationsOnRealizers() {
		RealizerConfigRegistry registry = ConfigurableRealizer.getRegistry();
		ConfigurableRealizer realizer = realizer();
		assertSame(registry.getDefaultConfig(), realizer.config);
		kj apply = target -> log.add(target == realizer ? "apply" : "wrong realizer");
		ElementVisitor visitor = element -> { };
		Map settings = registry.createMap();
		settings.put(kj.class, apply);
		settings.put(ElementVisitor.class, visitor);
		registry.register("shape", settings);
		// getRealizer still answers apply after this removal, so registering keeps the map's
		// contents apart from the caller's map.
		settings.remove(kj.class);
		assertSame(apply, registry.getRealizer("shape", kj.class));
		assertSame(visitor, registry.getRealizer("shape", ElementVisitor.class));
		assertNull(registry.getRealizer("shape", kR.class));
		assertNull(registry.getRealizer("missing", kj.class));

		// Across two calls with the same name, the log gets one apply, then update, then refresh.
		registry.setConfig(realizer, "shape");
		registry.setConfig(realizer, "shape");
		assertEquals(Arrays.asList("apply", "update", "refresh"), log);
		RealizerConfig config = realizer.config;
		// A failed setConfig leaves the realizer's current config in place.
		assertThrows(IllegalArgumentException.class, () -> registry.setConfig(realizer, "missing"));
		assertSame(config, realizer.config);

		assertTrue(registry.getConfigNames().contains("shape"));
		registry.removeConfig("shape");
		assertFalse(registry.getConfigNames().contains("shape"));

		log.clear();
		// configure applies an unnamed map: update and refresh still run, but "private" never
		// appears among the registered names.
		RealizerConfigRegistry.configure(realizer, "private", new HashMap());
		assertEquals(Arrays.asList("update", "refresh"), log);
		assertFalse(registry.getConfigNames().contains("private"));
	}

	@Test
	void realizerSetupLetsCommonEntriesWin() {
		NodeRealizer common = new NodeRealizer() { }, templateRealizer = new NodeRealizer() { };
		LabelRenderer renderer = new LabelLayout();
		Handle handle = new Handle() { };
		Map commonRealizers = new HashMap();
		commonRealizers.put(NodeRealizer.class, common);
		commonRealizers.put(Handle.class, handle);
		Map template = new HashMap();
		template.put(NodeRealizer.class, templateRealizer);
		template.put(LabelRenderer.class, renderer);
		template.put(PortFactory.class, new PortFactory() { });
		template.put(Handle.class, new Handle() { });
		// Common entries win on shared keys (NodeRealizer, Handle) and the template supplies
		// LabelRenderer, yet the template's PortFactory leaves portFactory null; the common map
		// still holds two entries afterwards.
		RealizerSetup setup = new RealizerSetup(commonRealizers, template, "setup");
		assertSame(common, setup.nodeRealizer);
		assertSame(renderer, setup.labelRenderer);
		assertSame(handle, setup.handle);
		assertNull(setup.portFactory);
		assertNull(setup.bendFactory);
		assertEquals(2, commonRealizers.size());
	}
}
