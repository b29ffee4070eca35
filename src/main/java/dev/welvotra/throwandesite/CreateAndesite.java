package dev.welvotra.throwandesite;

import lombok.experimental.UtilityClass;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

@UtilityClass
public class CreateAndesite {

	/**
	 * tryParse can yield null; matchesAndesiteAlloyId checks for that before comparing.
	 */
	static final ResourceLocation ANDESITE_ALLOY_ID = ResourceLocation.tryParse("create:andesite_alloy");

	/// Returns true if the item is an Andesite Alloy from Create.
	public static boolean isAndesiteAlloy(ItemStack stack) {
		return stack != null && !stack.isEmpty() && isAndesiteAlloy(stack.getItem());
	}

	/// Returns true if the item is an Andesite Alloy from Create.
	public static boolean isAndesiteAlloy(Item item) {
		if (item == null) return false;
		// Matched by registry id, so no Create classes are referenced.
		return matchesAndesiteAlloyId(McCompat.getItemId(item));
	}

	/// Returns true if the given item id is the Create Andesite Alloy item id.
	public static boolean matchesAndesiteAlloyId(ResourceLocation id) {
		return ANDESITE_ALLOY_ID != null && ANDESITE_ALLOY_ID.equals(id);
	}
}
