/*
 * Defines the two custom payloads for a block lookup, a request from client to server and the
 * server's reply, each with a channel ID under the lookinfo namespace and a stream codec. The
 * request carries only a block position. The response sends the same position back together with a
 * BlockVisualInfo, so the receiver can match the reply to the block it asked about.
 */
package com.example.lookinfo;

import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/** Payloads for requesting and returning block details. */
public final class LookInfoNetworking {
    private LookInfoNetworking() {
    }

    public record BlockInfoRequest(BlockPos pos) implements CustomPacketPayload {
        public static final Type<BlockInfoRequest> ID =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lookinfo", "block_info_request"));
        public static final StreamCodec<RegistryFriendlyByteBuf, BlockInfoRequest> CODEC =
            StreamCodec.ofMember((value, buf) -> buf.writeBlockPos(value.pos), buf -> new BlockInfoRequest(buf.readBlockPos()));

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return ID;
        }
    }

    public record BlockInfoResponse(BlockPos pos, BlockVisualInfo info) implements CustomPacketPayload {
        public static final Type<BlockInfoResponse> ID =
            new Type<>(ResourceLocation.fromNamespaceAndPath("lookinfo", "block_info_response"));
        /**
         * The position is written before the info and read back in the same order, so
         * BlockVisualInfo.write and read must consume exactly the same bytes to keep the buffer
         * aligned.
         */
        public static final StreamCodec<RegistryFriendlyByteBuf, BlockInfoResponse> CODEC =
            StreamCodec.ofMember((value, buf) -> {
                buf.writeBlockPos(value.pos);
                value.info.write(buf);
            }, buf -> new BlockInfoResponse(buf.readBlockPos(), BlockVisualInfo.read(buf)));

        @Override
        public Type<? extends CustomPacketPayload> type() {
            return ID;
        }
    }
}
