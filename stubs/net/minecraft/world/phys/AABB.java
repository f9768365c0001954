// Stand-in for Minecraft's AABB: only what LookInfo calls; not the real game.
package net.minecraft.world.phys;

/**
 * Unlike Minecraft, corners are not reordered into min and max.
 */
public record AABB(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
    public Vec3 getCenter() {
        return new Vec3((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2);
    }
}
