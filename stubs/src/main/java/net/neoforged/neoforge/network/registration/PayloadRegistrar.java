// Stand-in for NeoForge: registers payloads with their codec and handler.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PayloadRegistrar {
	/** How each payload that the server takes goes from the client to its handler. */
	public static final Map<ResourceLocation, Consumer<CustomPacketPayload>> TO_SERVER = new HashMap<>();

	private final String version;

	public PayloadRegistrar(String version) {
		this.version = version;
	}

	/** The payload is written with the codec, read back on the server with it, then handed to the handler. */
	@SuppressWarnings("unchecked")
	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type,
			StreamCodec<? super FriendlyByteBuf, T> codec, BiConsumer<T, IPayloadContext> handler) {
		TO_SERVER.put(type.id(), payload -> {
			FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
			codec.encode(buffer, (T) payload);
			System.out.println("  client -> server: " + type.id() + " version " + version + " (" + buffer.readableBytes() + " bytes)");
			MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
			handler.accept(codec.decode(buffer), new IPayloadContext() {
				@Override
				public Player player() {
					return server.player;
				}

				@Override
				public void enqueueWork(Runnable task) {
					server.execute(task);
				}
			});
		});
		return this;
	}
}
