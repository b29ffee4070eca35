// Stand-in for Minecraft: a block, with the numeric id of its state.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.level.block.state.BlockState;

public class Block {
	private static final List<BlockState> STATES = new ArrayList<>();

	private final BlockState defaultState = new BlockState(this);

	public Block() {
		STATES.add(defaultState);
	}

	public BlockState defaultBlockState() {
		return defaultState;
	}

	/** State ids count from 1: 0 is air's. */
	public static int getId(BlockState state) {
		return STATES.indexOf(state) + 1;
	}
}
