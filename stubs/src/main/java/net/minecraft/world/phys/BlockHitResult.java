// Stand-in for Minecraft: a block reached, or the miss beside it.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;

public class BlockHitResult extends HitResult {
	private final BlockPos pos;
	private final Type type;

	public BlockHitResult(BlockPos pos) {
		this(pos, Type.BLOCK);
	}

	private BlockHitResult(BlockPos pos, Type type) {
		this.pos = pos;
		this.type = type;
	}

	/**
	 * Unlike Minecraft's, this miss takes no location or face.
	 */
	public static BlockHitResult miss(BlockPos pos) {
		return new BlockHitResult(pos, Type.MISS);
	}

	public BlockPos getBlockPos() {
		return pos;
	}

	@Override
	public Type getType() {
		return type;
	}

	@Override
	public String toString() {
		return type == Type.MISS ? "nothing" : "the block at " + pos;
	}
}
