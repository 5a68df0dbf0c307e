package net.fabricmc.loader;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

/**
 * Stand-in for Fabric Loader, run as the JVM's system class loader. It defines the game's classes and the
 * mods' (those in their entrypoints' packages) itself, passing their bytes through the real Mixin
 * transformer. On first use it applies the mixin configs that each fabric.mod.json names and calls the
 * main, then the client entrypoints.
 */
public class ModClassLoader extends ClassLoader {
	private final List<JsonObject> mods = new ArrayList<>();
	private final List<String> packages = new ArrayList<>(List.of("net.minecraft."));
	private IMixinTransformer transformer;

	public ModClassLoader(ClassLoader parent) throws IOException {
		super(parent);
		for (URL url : Collections.list(parent.getResources("fabric.mod.json"))) {
			try (InputStream in = url.openStream()) {
				mods.add(new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject());
			}
		}
		for (String kind : List.of("main", "client")) {
			for (String name : entrypoints(kind)) {
				packages.add(name.substring(0, name.lastIndexOf('.') + 1));
			}
		}
	}

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		// Only net.minecraft. and the entrypoints' packages are defined and transformed here,
		// while Fabric Loader passes every game and mod class through the transformer.
		if (packages.stream().noneMatch(name::startsWith)) {
			return super.loadClass(name, resolve);
		}
		Class<?> loaded = findLoadedClass(name);
		if (loaded != null) {
			return loaded;
		}
		try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) {
				throw new ClassNotFoundException(name);
			}
			if (transformer == null) {
				start();
			}
			byte[] bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
			return defineClass(name, bytes, 0, bytes.length);
		} catch (IOException | ReflectiveOperationException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	private void start() throws ReflectiveOperationException {
		MixinBootstrap.init();
		for (JsonObject mod : mods) {
			if (mod.has("mixins")) {
				// Mixin and entrypoint entries are read only as strings. fabric.mod.json also
				// allows objects in both places, and getAsString rejects those.
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
			}
		}
		// The side is fixed to client here, while Fabric Loader sets the side it runs on.
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = MixinService.transformer();
		for (String main : entrypoints("main")) {
			((ModInitializer) create(main)).onInitialize();
		}
		for (String client : entrypoints("client")) {
			((ClientModInitializer) create(client)).onInitializeClient();
		}
	}

	private List<String> entrypoints(String kind) {
		List<String> names = new ArrayList<>();
		for (JsonObject mod : mods) {
			JsonObject entrypoints = mod.has("entrypoints") ? mod.getAsJsonObject("entrypoints") : new JsonObject();
			if (entrypoints.has(kind)) {
				entrypoints.getAsJsonArray(kind).forEach(name -> names.add(name.getAsString()));
			}
		}
		return names;
	}

	private Object create(String name) throws ReflectiveOperationException {
		return Class.forName(name, true, this).getDeclaredConstructor().newInstance();
	}
}
