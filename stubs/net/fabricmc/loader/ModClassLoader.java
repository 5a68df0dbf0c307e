package net.fabricmc.loader;

import com.google.gson.JsonElement;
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
 * Stand-in for Fabric Loader, run as the JVM's system class loader. It defines the game's and the mods'
 * classes itself, passing their bytes through the real Mixin transformer; on first use it applies the
 * mixin configs that each fabric.mod.json names and calls its main, then its client entrypoints.
 */
public class ModClassLoader extends ClassLoader {
	private IMixinTransformer transformer;

	public ModClassLoader(ClassLoader parent) {
		super(parent);
	}

	@Override
	protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		if (!name.startsWith("net.minecraft.") && !name.startsWith("net.evnofen.")) {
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

	private void start() throws IOException, ReflectiveOperationException {
		MixinBootstrap.init();
		List<JsonObject> mods = new ArrayList<>();
		for (URL url : Collections.list(getParent().getResources("fabric.mod.json"))) {
			try (InputStream in = url.openStream()) {
				JsonObject mod = new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
				mods.add(mod);
				if (mod.has("mixins")) {
					mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
				}
			}
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		transformer = MixinService.transformer();
		for (JsonElement main : entrypoints(mods, "main")) {
			((ModInitializer) create(main)).onInitialize();
		}
		for (JsonElement client : entrypoints(mods, "client")) {
			((ClientModInitializer) create(client)).onInitializeClient();
		}
	}

	private static List<JsonElement> entrypoints(List<JsonObject> mods, String kind) {
		List<JsonElement> found = new ArrayList<>();
		for (JsonObject mod : mods) {
			if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has(kind)) {
				mod.getAsJsonObject("entrypoints").getAsJsonArray(kind).forEach(found::add);
			}
		}
		return found;
	}

	private Object create(JsonElement entrypoint) throws ReflectiveOperationException {
		return Class.forName(entrypoint.getAsString(), true, this).getDeclaredConstructor().newInstance();
	}
}
