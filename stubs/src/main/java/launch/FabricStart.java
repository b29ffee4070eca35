// Stand-in for the Fabric loader: reads fabric.mod.json, applies the mixins that it names with the
// real Mixin as the game's classes load (a client: client mixins apply), then runs the main and the
// client entrypoints and the example inside that class loader.
package launch;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

final class FabricStart {
	static void run(String[] args) throws Exception {
		JsonObject mod;
		try (InputStreamReader reader = new InputStreamReader(Start.resource("fabric.mod.json").openStream(), StandardCharsets.UTF_8)) {
			mod = new Gson().fromJson(reader, JsonObject.class);
		}
		ClassLoader game = new GameClassLoader(FabricStart.class.getClassLoader());
		MixinService.game = game;
		MixinBootstrap.init();
		// Each mixins entry is read as a config name string. Fabric also accepts an object that
		// names the config and its environment, and getAsString here throws on such an object.
		for (JsonElement config : mod.getAsJsonArray("mixins")) {
			System.out.println("Fabric: mixin config " + config.getAsString() + " of " + mod.get("id").getAsString());
			Mixins.addConfiguration(config.getAsString());
		}
		MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		MixinService.phases.accept(MixinEnvironment.Phase.INIT);
		MixinService.phases.accept(MixinEnvironment.Phase.DEFAULT);
		JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
		for (String kind : List.of("main", "client")) {
			// Entries are read as class names and built with a no-argument constructor. Fabric
			// also allows objects that give a value and an adapter.
			for (JsonElement entrypoint : entrypoints.getAsJsonArray(kind)) {
				System.out.println("Fabric: " + kind + " entrypoint " + entrypoint.getAsString());
				Object instance = Class.forName(entrypoint.getAsString(), true, game).getConstructor().newInstance();
				instance.getClass().getMethod(kind.equals("main") ? "onInitialize" : "onInitializeClient").invoke(instance);
			}
		}
		Class.forName("launch.Example", true, game).getMethod("play", String[].class).invoke(null, (Object) args);
	}

	/** Defines the game's, the mod's and the example's classes itself, through Mixin's transformer; the libraries come from its parent. */
	static final class GameClassLoader extends ClassLoader {
		private static final List<String> GAME = List.of("net.minecraft.", "net.fabricmc.api.", "dev.", "launch.Example");

		GameClassLoader(ClassLoader parent) {
			super(parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null || GAME.stream().noneMatch(name::startsWith)) {
					return loaded != null ? loaded : super.loadClass(name, resolve);
				}
				byte[] bytes;
				try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
					if (in == null) {
						throw new ClassNotFoundException(name);
					}
					bytes = in.readAllBytes();
				} catch (IOException e) {
					throw new ClassNotFoundException(name, e);
				}
				byte[] transformed = MixinService.transformer().transformClassBytes(name, name, bytes);
				if (!Arrays.equals(bytes, transformed)) {
					System.out.println("Fabric: mixins applied to " + name);
				}
				return defineClass(name, transformed, 0, transformed.length);
			}
		}
	}
}
