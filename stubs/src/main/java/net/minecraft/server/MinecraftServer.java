// Stand-in for Minecraft: the integrated server, with its one level and one player.
package net.minecraft.server;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;

public class MinecraftServer {
	public final Level level = new Level(false);
	public final ServerPlayer player;

	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public MinecraftServer(String playerName) {
		player = new ServerPlayer(level, playerName);
		level.addFreshEntity(player);
	}

	/** Queues work for the server thread, as packet handlers do. */
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** One server tick: the queued work, then the level. */
	public void tickServer() {
		for (Runnable task = tasks.poll(); task != null; task = tasks.poll()) {
			task.run();
		}
		level.tick();
	}
}
