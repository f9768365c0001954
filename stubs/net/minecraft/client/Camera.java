// Stand-in for Minecraft's Camera: only what LookInfo calls; not the real game.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

import org.joml.Quaternionf;

public class Camera {
    private final Quaternionf rotation = new Quaternionf();
    private Vec3 position = Vec3.ZERO;

    /**
     * At the entity's eyes, 1.62 above its feet; the rotation turns camera space, where -Z is
     * ahead, into the world, so yRot 0 looks along +Z and xRot 90 straight down.
     */
    public void setup(Entity entity) {
        // Fixed height here. The game uses the entity's own eye height.
        position = entity.position().add(new Vec3(0, 1.62, 0));
        rotation.rotationYXZ((float) Math.toRadians(180 - entity.getYRot()), (float) Math.toRadians(-entity.getXRot()), 0f);
    }

    public Vec3 getPosition() {
        return position;
    }

    public Quaternionf rotation() {
        return rotation;
    }
}
