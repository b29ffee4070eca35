package dev.welvotra.throwandesite.architectury;

import dev.architectury.networking.NetworkManager;
import dev.welvotra.throwandesite.AndesiteThrowHandler;
import dev.welvotra.throwandesite.ThrowRequest;

import io.netty.buffer.Unpooled;

import lombok.experimental.UtilityClass;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

@UtilityClass
public class ArchitecturyThrowChannel {
    static final class_2960 CHANNEL_ID = ThrowRequest.createAndGetChannelId();

    public static void registerServerReceiver() {
        // The handler queues the throw instead of running it directly, so it executes on the game
        // thread rather than the network thread. The empty buffer is never read.
        NetworkManager.registerReceiver(NetworkManager.Side.C2S, CHANNEL_ID, (buffer, context) ->
                context.queue(() -> {
                    throwFor(context.getPlayer());
                }));
    }

    /**
     * Lets the client check before sending, so nothing is sent to a server that has no receiver on
     * this channel.
     */
    public static boolean canServerReceive() {
        return NetworkManager.canServerReceive(CHANNEL_ID);
    }

    public static void sendThrowRequest() {
        NetworkManager.sendToServer(CHANNEL_ID, createAndGetRequestBuffer());
    }

    @SuppressWarnings("InstantiatingAVersionSpecificImplementation")
    public static class_2540 createAndGetRequestBuffer() {
        // A request carries no data, so an empty buffer is enough.
        return new class_2540(Unpooled.buffer());
    }

    private static void throwFor(class_1657 player) {
        // Any other player type from the context is silently ignored.
        if (player instanceof class_3222 serverPlayer) {
            AndesiteThrowHandler.throwAndesite(serverPlayer, class_1268.field_5808);
        }
    }
}
