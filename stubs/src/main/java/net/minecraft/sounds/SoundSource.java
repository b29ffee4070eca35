// Stand-in for Minecraft: the volume slider that a sound belongs to.
package net.minecraft.sounds;

public enum SoundSource {
	PLAYERS
}
