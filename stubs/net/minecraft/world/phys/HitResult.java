// Stand-in for Minecraft's HitResult: only what LookInfo calls; not the real game.
package net.minecraft.world.phys;

public abstract class HitResult {
    public enum Type {
        MISS, BLOCK, ENTITY
    }

    public abstract Type getType();
}
