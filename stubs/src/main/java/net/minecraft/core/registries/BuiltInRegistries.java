// Stand-in for Minecraft: the game's registries, each registered in REGISTRY under its key.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/**
 * Holds only the item and entity type registries, unlike vanilla's many.
 */
public final class BuiltInRegistries {
	public static final Registry<Registry<?>> REGISTRY = new Registry<>();
	public static final Registry<Item> ITEM = create(ResourceKey.createRegistryKey(ResourceLocation.tryParse("item")));
	public static final Registry<EntityType<?>> ENTITY_TYPE = create(Registries.ENTITY_TYPE);

	private static <T> Registry<T> create(ResourceKey<Registry<T>> key) {
		return Registry.register(REGISTRY, key.location(), new Registry<>());
	}
}
