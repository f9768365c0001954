// Stand-in for Fabric API's ServerPlayNetworking: only what LookInfo calls; not the real Fabric API.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ServerPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ServerPlayNetworking() {
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(ServerPlayer player, MinecraftServer server) {
    }

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(type, handler);
    }

    public static boolean hasReceiver(CustomPacketPayload.Type<?> type) {
        return RECEIVERS.containsKey(type);
    }

    /** Sends to the integrated server's own client, through the payload's server-to-client codec. */
    public static void send(ServerPlayer player, CustomPacketPayload payload) {
        // Ignores the player and runs the client handler at once. Fabric queues the packet to that
        // player.
        ClientPlayNetworking.receive(PayloadTypeRegistry.playS2C().transfer(payload));
    }

    /** What a client sent arrives here; a type with no receiver is dropped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(ServerPlayer player, CustomPacketPayload payload) {
        PlayPayloadHandler handler = RECEIVERS.get(payload.type());
        if (handler != null) {
            handler.receive(payload, new Context(player, player.server));
        }
    }
}
