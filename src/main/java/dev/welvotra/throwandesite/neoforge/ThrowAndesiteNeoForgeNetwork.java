/*
 * Sets up the client-to-server throw message. register adds a listener that, when payload
 * registration fires, binds the payload type and codec to the server handler, so it has to run
 * while the mod is being built. sendThrowRequest then sends the one shared payload.
 */
package dev.welvotra.throwandesite.neoforge;

import dev.welvotra.throwandesite.AndesiteThrowHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class ThrowAndesiteNeoForgeNetwork {
    /**
     * Version handed to the registrar, so both sides must carry the same string for this channel.
     */
    static final String PROTOCOL_VERSION = "1";

    private ThrowAndesiteNeoForgeNetwork() {
        throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
    }

    public static void register(IEventBus modEventBus) {
        modEventBus.addListener(ThrowAndesiteNeoForgeNetwork::registerPayloads);
    }

    public static void sendThrowRequest() {
        PacketDistributor.sendToServer(ThrowRequestPayload.INSTANCE);
    }

    private static void registerPayloads(RegisterPayloadHandlersEvent event) {
        PayloadRegistrar registrar = event.registrar(PROTOCOL_VERSION);
        registrar.playToServer(ThrowRequestPayload.TYPE, ThrowRequestPayload.STREAM_CODEC, ThrowAndesiteNeoForgeNetwork::handleThrowRequest);
    }

    private static void handleThrowRequest(ThrowRequestPayload payload, IPayloadContext context) {
        // Only server-side players can throw, and the pattern match also skips a missing player.
        if (context.player() instanceof ServerPlayer player) {
            // Queued onto the main server thread instead of run on the network thread, and always
            // thrown from the main hand.
            context.enqueueWork(() -> AndesiteThrowHandler.throwAndesite(player, InteractionHand.MAIN_HAND));
        }
    }
}
