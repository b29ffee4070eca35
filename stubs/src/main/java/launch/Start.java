// The start: loads the built mod into the stand-in of the loader named, then plays the example.
package launch;

import java.io.IOException;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class Start {
	public static void main(String[] args) throws Exception {
		String[] example = Arrays.copyOfRange(args, Math.min(1, args.length), args.length);
		switch (args.length > 0 ? args[0] : "") {
			case "neoforge" -> {
				NeoForgeStart.load();
				Example.play(example);
			}
			case "forge" -> {
				ForgeStart.load();
				Example.play(example);
			}
			case "fabric" -> FabricStart.run(example);
			default -> {
				System.err.println("usage: start neoforge|forge|fabric [item id] [count] [survival|creative|spectator] [presses] [mob|nomob]");
				System.exit(2);
			}
		}
	}

	/** A resource of the built mod. */
	static URL resource(String name) {
		URL url = Start.class.getClassLoader().getResource(name);
		if (url == null) {
			throw new IllegalStateException("No " + name + " on the class path: build the mod first");
		}
		return url;
	}

	/** The modId of the first mod in a mods.toml. */
	static String modId(URL toml) throws IOException {
		Matcher matcher = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(toml.openStream().readAllBytes(), StandardCharsets.UTF_8));
		if (!matcher.find()) {
			throw new IllegalStateException("No modId in " + toml);
		}
		return matcher.group(1);
	}

	/** Every class of the jar or folder that holds META-INF/ with the mods.toml given, loaded but not initialised. */
	static List<Class<?>> modClasses(URL toml) throws Exception {
		URI uri = toml.toURI();
		if (uri.getScheme().equals("jar")) {
			FileSystems.newFileSystem(uri, Map.of());
		}
		Path root = Path.of(uri).getParent().getParent();
		List<Class<?>> classes = new ArrayList<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(file -> file.toString().endsWith(".class")).sorted().toList()) {
				String name = root.relativize(file).toString().replace('/', '.');
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, Start.class.getClassLoader()));
			}
		}
		return classes;
	}
}
