// Stand-in for Minecraft: the game modes that a player can be in.
package net.minecraft.world.level;

public enum GameType {
	SURVIVAL,
	CREATIVE,
	SPECTATOR
}
