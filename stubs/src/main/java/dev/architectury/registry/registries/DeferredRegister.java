// Stand-in for Architectury: entries that go into the game's registry when register() runs.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class DeferredRegister<T> {
	private final String modId;
	private final ResourceKey<Registry<T>> registryKey;
	private final List<Runnable> entries = new ArrayList<>();

	private DeferredRegister(String modId, ResourceKey<Registry<T>> registryKey) {
		this.modId = modId;
		this.registryKey = registryKey;
	}

	public static <T> DeferredRegister<T> create(String modId, ResourceKey<Registry<T>> registryKey) {
		return new DeferredRegister<>(modId, registryKey);
	}

	public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
		ResourceLocation id = new ResourceLocation(modId, name);
		RegistrySupplier<R> entry = new RegistrySupplier<>(id);
		entries.add(() -> entry.value = Registry.register(registry(), id, supplier.get()));
		return entry;
	}

	public void register() {
		entries.forEach(Runnable::run);
	}

	@SuppressWarnings("unchecked")
	private Registry<T> registry() {
		return (Registry<T>) BuiltInRegistries.REGISTRY.get(registryKey.location());
	}
}
