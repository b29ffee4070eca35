// Stand-in for Forge: an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
	/** Adds the static @SubscribeEvent methods of a class as listeners. */
	void register(Object target);

	<T extends Event> void addListener(Class<T> type, Consumer<T> listener);

	<T extends Event> T post(T event);
}
