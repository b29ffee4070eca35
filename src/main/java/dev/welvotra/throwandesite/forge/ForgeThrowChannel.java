/*
 * Sets up a Forge network channel with one client-to-server message that has no payload, and
 * handles that message on the server by throwing andesite from the sender's main hand. The channel
 * is built when the class initializes, and both the client and the server check the other side's
 * version with ForgeThrowProtocol's exact-match test. registerChannel must run before
 * sendThrowRequest so that index 0 is bound to ForgeThrowRequest along with its encoder, decoder
 * and handler.
 */
package dev.welvotra.throwandesite.forge;

import dev.welvotra.throwandesite.AndesiteThrowHandler;
import dev.welvotra.throwandesite.ThrowRequest;

import java.util.function.Supplier;

import lombok.experimental.UtilityClass;

import net.minecraft.world.InteractionHand;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

@UtilityClass
public final class ForgeThrowChannel {
    /**
     * Index of {@link ForgeThrowRequest} in {@link #CHANNEL}.
     */
    static final int THROW_REQUEST_INDEX = 0;

    static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
        ThrowRequest.createAndGetChannelId(),
        () -> ForgeThrowProtocol.VERSION,
        ForgeThrowProtocol::isAccepted,
        ForgeThrowProtocol::isAccepted
    );

    public static void registerChannel() {
        CHANNEL.messageBuilder(
                ForgeThrowRequest.class,
                THROW_REQUEST_INDEX,
                NetworkDirection.PLAY_TO_SERVER
            )
            .encoder(ForgeThrowRequest::writeTo)
            .decoder(ForgeThrowRequest::createAndGetDecoded)
            .consumerMainThread(ForgeThrowChannel::throwOnServer)
            .add();
    }

    public static void sendThrowRequest() {
        CHANNEL.sendToServer(new ForgeThrowRequest());
    }

    /**
     * Throws andesite from the main hand of the player who sent the request.
     */
    private static void throwOnServer(
        final ForgeThrowRequest request,
        final Supplier<NetworkEvent.Context> context
    ) {
        final var player = context.get().getSender();
        // The sender is null when the packet did not come from a player, and such a request is
        // dropped without a throw.
        if (player != null) {
            AndesiteThrowHandler.throwAndesite(player, InteractionHand.MAIN_HAND);
        }
        context.get().setPacketHandled(true);
    }
}
