// Stand-in for Minecraft: the client's own player.
package net.minecraft.client.player;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LocalPlayer extends Player {
	public LocalPlayer(Level level, String name) {
		super(level, name);
	}

	/**
	 * Only prints; no animation or packet.
	 */
	public void swing(InteractionHand hand) {
		System.out.println("  client: " + this + " swings the " + hand);
	}
}
