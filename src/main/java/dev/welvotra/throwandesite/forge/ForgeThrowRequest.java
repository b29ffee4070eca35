package dev.welvotra.throwandesite.forge;

import net.minecraft.network.FriendlyByteBuf;

/**
 * Client-to-server network message requesting to throw an andesite block.
 */
public final class ForgeThrowRequest {
    /**
     * Encoder and decoder must stay symmetric. A field written here must also be read back in
     * createAndGetDecoded.
     */
    public void writeTo(final FriendlyByteBuf buffer) {
        // The request carries no payload.
    }

    public static ForgeThrowRequest createAndGetDecoded(final FriendlyByteBuf buffer) {
        // The request carries no payload.
        return new ForgeThrowRequest();
    }
}
