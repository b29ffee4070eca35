// Stand-in for Minecraft: what a look or a move reaches.
package net.minecraft.world.phys;

public abstract class HitResult {
	public abstract Type getType();

	public enum Type {
		MISS,
		BLOCK,
		ENTITY
	}
}
