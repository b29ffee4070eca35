// Stand-in for Minecraft: the vanilla sounds that the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
	public static final SoundEvent SNOWBALL_THROW = new SoundEvent(ResourceLocation.tryParse("entity.snowball.throw"));
}
