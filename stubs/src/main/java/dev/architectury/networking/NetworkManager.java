// Stand-in for Architectury: packets from the client to the receivers that the integrated server registered.
package dev.architectury.networking;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;

public final class NetworkManager {
	private static final Map<ResourceLocation, NetworkReceiver<FriendlyByteBuf>> SERVER_RECEIVERS = new HashMap<>();

	public static void registerReceiver(Side side, ResourceLocation id, NetworkReceiver<FriendlyByteBuf> receiver) {
		SERVER_RECEIVERS.put(id, receiver);
	}

	/** True when the client is joined to a server that has a receiver for the channel. */
	public static boolean canServerReceive(ResourceLocation id) {
		return Minecraft.getInstance().getSingleplayerServer() != null && SERVER_RECEIVERS.containsKey(id);
	}

	public static void sendToServer(ResourceLocation id, FriendlyByteBuf buffer) {
		System.out.println("  client -> server: " + id + " (" + buffer.readableBytes() + " bytes)");
		MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
		SERVER_RECEIVERS.get(id).receive(new FriendlyByteBuf(buffer.copy()), new PacketContext(server));
	}

	public enum Side {
		C2S
	}

	@FunctionalInterface
	public interface NetworkReceiver<T> {
		void receive(T value, PacketContext context);
	}

	public static final class PacketContext {
		private final MinecraftServer server;

		PacketContext(MinecraftServer server) {
			this.server = server;
		}

		public Player getPlayer() {
			return server.player;
		}

		/** Runs the work on the server thread. */
		public void queue(Runnable task) {
			server.execute(task);
		}
	}
}
