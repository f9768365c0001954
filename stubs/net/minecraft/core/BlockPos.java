// Stand-in for Minecraft's BlockPos: only what LookInfo calls; not the real game.
package net.minecraft.core;

public record BlockPos(int x, int y, int z) {
    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    /** Already immutable: the stand-in has no mutable positions. */
    public BlockPos immutable() {
        return this;
    }
}
