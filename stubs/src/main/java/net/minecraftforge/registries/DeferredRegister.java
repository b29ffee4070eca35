// Stand-in for Forge: entries that go into a registry when the mod bus fires registration.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;

public final class DeferredRegister<T> {
	private final Registry<T> registry;
	private final String modId;
	private final List<Runnable> entries = new ArrayList<>();

	private DeferredRegister(Registry<T> registry, String modId) {
		this.registry = registry;
		this.modId = modId;
	}

	public static <T> DeferredRegister<T> create(Registry<T> registry, String modId) {
		return new DeferredRegister<>(registry, modId);
	}

	public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
		ResourceLocation id = new ResourceLocation(modId, name);
		RegistryObject<I> object = new RegistryObject<>(id);
		entries.add(() -> object.value = Registry.register(registry, id, supplier.get()));
		return object;
	}

	public void register(IEventBus modBus) {
		// Each RegisterEvent runs every entry, where Forge fills only the registry that the event
		// is for.
		modBus.addListener(RegisterEvent.class, event -> entries.forEach(Runnable::run));
	}
}
