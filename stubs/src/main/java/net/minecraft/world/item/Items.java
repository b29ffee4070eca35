// Stand-in for Minecraft: the vanilla items that the mod names.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
	public static final Item ANDESITE = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.tryParse("andesite"), new Item());
}
