// Stand-in for NeoForge: what a payload handler knows of its packet.
package net.neoforged.neoforge.network.handling;

import net.minecraft.world.entity.player.Player;

public interface IPayloadContext {
	Player player();

	/** Runs the work on the server thread. */
	void enqueueWork(Runnable task);
}
