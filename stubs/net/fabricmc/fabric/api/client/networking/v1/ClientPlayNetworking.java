// Stand-in for Fabric API's ClientPlayNetworking: only what LookInfo calls; not the real Fabric API.
package net.fabricmc.fabric.api.client.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class ClientPlayNetworking {
    private static final Map<CustomPacketPayload.Type<?>, PlayPayloadHandler<?>> RECEIVERS = new HashMap<>();

    private ClientPlayNetworking() {
    }

    public interface PlayPayloadHandler<T extends CustomPacketPayload> {
        void receive(T payload, Context context);
    }

    public record Context(Minecraft client) {
    }

    public static <T extends CustomPacketPayload> void registerGlobalReceiver(CustomPacketPayload.Type<T> type, PlayPayloadHandler<T> handler) {
        RECEIVERS.put(type, handler);
    }

    /** Only while connected, and only to a server that receives the type. */
    public static boolean canSend(CustomPacketPayload.Type<?> type) {
        return Minecraft.getInstance().getConnection() != null && ServerPlayNetworking.hasReceiver(type);
    }

    /** Sends to the integrated server through the payload's client-to-server codec. */
    public static void send(CustomPacketPayload payload) {
        // The server handler runs before this returns. In Fabric the packet only goes out on the
        // connection.
        ServerPlayNetworking.receive(Minecraft.getInstance().getConnection().getServerPlayer(),
            PayloadTypeRegistry.playC2S().transfer(payload));
    }

    /** What the server sent arrives here; a type with no receiver is dropped. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void receive(CustomPacketPayload payload) {
        PlayPayloadHandler handler = RECEIVERS.get(payload.type());
        if (handler != null) {
            handler.receive(payload, new Context(Minecraft.getInstance()));
        }
    }
}
