// Stand-in for Architectury: a registry entry, there once its register has registered.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class RegistrySupplier<T> implements Supplier<T> {
	private final ResourceLocation id;
	T value;

	RegistrySupplier(ResourceLocation id) {
		this.id = id;
	}

	@Override
	public T get() {
		if (value == null) {
			throw new IllegalStateException("Registry entry " + id + " is not registered yet");
		}
		return value;
	}
}
