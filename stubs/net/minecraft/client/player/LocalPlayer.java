// Stand-in for Minecraft's LocalPlayer: only what LookInfo calls; not the real game.
package net.minecraft.client.player;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;

public class LocalPlayer extends LivingEntity {
    public LocalPlayer() {
        super(EntityType.PLAYER);
    }
}
