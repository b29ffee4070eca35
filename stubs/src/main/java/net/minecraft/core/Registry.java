// Stand-in for Minecraft: a registry of values by id.
package net.minecraft.core;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
	private final Map<ResourceLocation, T> byId = new HashMap<>();
	private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

	/** Adds a value under an id; an id or a value is registered once only. */
	public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		if (registry.byId.containsKey(id) || registry.ids.containsKey(value)) {
			throw new IllegalStateException("Adding duplicate key " + id + " to a registry");
		}
		registry.byId.put(id, value);
		registry.ids.put(value, id);
		return value;
	}

	/** The id of a registered value, or null. */
	public ResourceLocation getKey(T value) {
		return ids.get(value);
	}

	/** The value registered under an id, or null. */
	public T get(ResourceLocation id) {
		return byId.get(id);
	}
}
