/*
 * Empty payload that only signals a throw request. It has no fields, so one instance serves every
 * send, and its channel id comes from the shared ThrowRequest code.
 */
package dev.welvotra.throwandesite.neoforge;

import dev.welvotra.throwandesite.ThrowRequest;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ThrowRequestPayload() implements CustomPacketPayload {
    public static final ThrowRequestPayload INSTANCE = new ThrowRequestPayload();
    public static final Type<ThrowRequestPayload> TYPE = new Type<>(ThrowRequest.createAndGetChannelId());
    /**
     * The unit codec writes no bytes and decodes back to INSTANCE, so the packet is just its type
     * id.
     */
    public static final StreamCodec<ByteBuf, ThrowRequestPayload> STREAM_CODEC = StreamCodec.unit(INSTANCE);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
