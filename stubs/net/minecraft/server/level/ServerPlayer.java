// Stand-in for Minecraft's ServerPlayer: only what LookInfo calls; not the real game.
package net.minecraft.server.level;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class ServerPlayer extends LivingEntity {
    public final MinecraftServer server;

    public ServerPlayer(MinecraftServer server) {
        super(EntityType.PLAYER);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        // Always the overworld here.
        return server.overworld();
    }
}
