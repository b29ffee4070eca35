// Stand-in for Minecraft: the client, joined to its integrated server, and its vanilla attack.
package net.minecraft.client;

import java.util.function.Predicate;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();

	/** Where a loader posts its own event for the attack key; true when the press is cancelled. */
	public static Predicate<Minecraft> attackInput = minecraft -> false;

	public LocalPlayer player;
	public HitResult hitResult;
	/** How often the vanilla attack has run. */
	public int vanillaAttacks;

	private MinecraftServer singleplayerServer;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	public MinecraftServer getSingleplayerServer() {
		return singleplayerServer;
	}

	public void setSingleplayerServer(MinecraftServer server) {
		singleplayerServer = server;
	}

	/** A press of the attack key: hits what the player looks at. */
	public boolean startAttack() {
		if (attackInput.test(this)) {
			return false;
		}
		vanillaAttacks++;
		System.out.println("  vanilla attack: " + player + " attacks " + hitResult);
		player.swing(InteractionHand.MAIN_HAND);
		return hitResult.getType() == HitResult.Type.ENTITY;
	}

	/** Each tick that the attack key is held: keeps breaking the block looked at. */
	public void continueAttack(boolean leftClick) {
		if (!leftClick || hitResult.getType() != HitResult.Type.BLOCK || attackInput.test(this)) {
			return;
		}
		vanillaAttacks++;
		System.out.println("  vanilla attack: " + player + " keeps breaking the block at " + ((BlockHitResult) hitResult).getBlockPos());
		player.swing(InteractionHand.MAIN_HAND);
	}
}
