// Stand-in for Minecraft: the vanilla blocks that the mod names.
package net.minecraft.world.level.block;

public final class Blocks {
	public static final Block ANDESITE = new Block();
}
