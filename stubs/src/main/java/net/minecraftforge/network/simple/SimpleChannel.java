// Stand-in for Forge: a channel of indexed messages. A message goes encoder, bytes, decoder, then
// its handler on the server thread.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
	private final ResourceLocation name;
	private final Supplier<String> version;
	private final Predicate<String> clientAcceptedVersions;
	private final Predicate<String> serverAcceptedVersions;
	private final Map<Class<?>, MessageBuilder<?>> byType = new HashMap<>();
	private final Map<Integer, MessageBuilder<?>> byIndex = new HashMap<>();

	public SimpleChannel(ResourceLocation name, Supplier<String> version,
			Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
		this.name = name;
		this.version = version;
		this.clientAcceptedVersions = clientAcceptedVersions;
		this.serverAcceptedVersions = serverAcceptedVersions;
	}

	public ResourceLocation getName() {
		return name;
	}

	public String getVersion() {
		return version.get();
	}

	/** The client's check of the version that the server offers, null when the server has no such channel. */
	public boolean acceptsServerVersion(String serverVersion) {
		return clientAcceptedVersions.test(serverVersion);
	}

	/** The server's check of the version that the client offers, null when the client has no such channel. */
	public boolean acceptsClientVersion(String clientVersion) {
		return serverAcceptedVersions.test(clientVersion);
	}

	public <M> MessageBuilder<M> messageBuilder(Class<M> type, int index, NetworkDirection direction) {
		// The direction is ignored here, whereas Forge uses it to refuse a message that arrives
		// the wrong way.
		return new MessageBuilder<>(type, index);
	}

	@SuppressWarnings("unchecked")
	public <M> void sendToServer(M message) {
		MessageBuilder<M> builder = (MessageBuilder<M>) byType.get(message.getClass());
		FriendlyByteBuf buffer = new FriendlyByteBuf(Unpooled.buffer());
		buffer.writeByte(builder.index);
		builder.encoder.accept(message, buffer);
		System.out.println("  client -> server: " + name + " (" + buffer.readableBytes() + " bytes)");
		// Unlike Forge, no connection is used: the bytes go straight, in this process, to the
		// integrated server's handler.
		receiveOnServer(buffer);
	}

	@SuppressWarnings("unchecked")
	private <M> void receiveOnServer(FriendlyByteBuf buffer) {
		MessageBuilder<M> builder = (MessageBuilder<M>) byIndex.get((int) buffer.readUnsignedByte());
		M message = builder.decoder.apply(buffer);
		MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
		// The sender is always the integrated server's player, whereas Forge gives the player of
		// the connection the message came in on.
		NetworkEvent.Context context = new NetworkEvent.Context(server.player);
		server.execute(() -> builder.consumer.accept(message, () -> context));
	}

	public final class MessageBuilder<M> {
		private final Class<M> type;
		private final int index;
		private BiConsumer<M, FriendlyByteBuf> encoder;
		private Function<FriendlyByteBuf, M> decoder;
		private BiConsumer<M, Supplier<NetworkEvent.Context>> consumer;

		private MessageBuilder(Class<M> type, int index) {
			this.type = type;
			this.index = index;
		}

		public MessageBuilder<M> encoder(BiConsumer<M, FriendlyByteBuf> encoder) {
			this.encoder = encoder;
			return this;
		}

		public MessageBuilder<M> decoder(Function<FriendlyByteBuf, M> decoder) {
			this.decoder = decoder;
			return this;
		}

		/** The handler runs on the server thread. */
		public MessageBuilder<M> consumerMainThread(BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
			this.consumer = consumer;
			return this;
		}

		public void add() {
			byType.put(type, this);
			byIndex.put(index, this);
		}
	}
}
