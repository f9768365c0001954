// Stand-in for Minecraft's Entity: only what LookInfo calls; not the real game.
package net.minecraft.world.entity;

import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Every entity here is a 0.6 block cube standing on its position. */
public class Entity {
    private final EntityType<?> type;
    private Vec3 position = Vec3.ZERO;
    private float yRot;
    private float xRot;

    public Entity(EntityType<?> type) {
        this.type = type;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Component getName() {
        // Always the type's description here; the game prefers a custom name.
        return type.getDescription();
    }

    public Vec3 position() {
        return position;
    }

    /** Entities here move only when told to, never between ticks. */
    public Vec3 getPosition(float partialTick) {
        return position;
    }

    public AABB getBoundingBox() {
        return new AABB(position.x - 0.3, position.y, position.z - 0.3, position.x + 0.3, position.y + 0.6, position.z + 0.3);
    }

    public double distanceToSqr(double x, double y, double z) {
        double dx = position.x - x;
        double dy = position.y - y;
        double dz = position.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** yRot 0 faces +Z and 90 faces -X; xRot 90 looks straight down. */
    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        position = new Vec3(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public float getYRot() {
        return yRot;
    }

    public float getXRot() {
        return xRot;
    }
}
