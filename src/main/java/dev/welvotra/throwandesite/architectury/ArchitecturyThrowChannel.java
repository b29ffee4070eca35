/*
 * Carries the throw action in a client-to-server packet. The client sends an empty payload on
 * CHANNEL_ID, and the server-side receiver runs the throw for the sending player on the game
 * thread. canServerReceive lets the client check that the server has this channel before it sends.
 */
package dev.welvotra.throwandesite.architectury;

import dev.architectury.networking.NetworkManager;
import dev.welvotra.throwandesite.AndesiteThrowHandler;
import dev.welvotra.throwandesite.ThrowRequest;

import io.netty.buffer.Unpooled;

import lombok.experimental.UtilityClass;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;

@UtilityClass
public class ArchitecturyThrowChannel {
    static final ResourceLocation CHANNEL_ID = ThrowRequest.createAndGetChannelId();

    public static void registerServerReceiver() {
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, CHANNEL_ID, (buffer, context) ->
                context.queue(() -> {
                    throwFor(context.getPlayer());
                }));
    }

    public static boolean canServerReceive() {
        return NetworkManager.canServerReceive(CHANNEL_ID);
    }

    public static void sendThrowRequest() {
        NetworkManager.sendToServer(CHANNEL_ID, createAndGetRequestBuffer());
    }

    @SuppressWarnings("InstantiatingAVersionSpecificImplementation")
    public static FriendlyByteBuf createAndGetRequestBuffer() {
        // The payload stays empty because the receiver never reads it; the sender's identity is
        // all it needs.
        return new FriendlyByteBuf(Unpooled.buffer());
    }

    private static void throwFor(Player player) {
        if (player instanceof ServerPlayer serverPlayer) {
            AndesiteThrowHandler.throwAndesite(serverPlayer, InteractionHand.MAIN_HAND);
        }
    }
}
