// Stand-in for Minecraft's Direction: only what LookInfo calls; not the real game.
package net.minecraft.core;

public enum Direction {
    /**
     * Only NORTH here; the game has six.
     */
    NORTH(0, -1);

    private final int stepX;
    private final int stepZ;

    Direction(int stepX, int stepZ) {
        this.stepX = stepX;
        this.stepZ = stepZ;
    }

    public int getStepX() {
        return stepX;
    }

    public int getStepZ() {
        return stepZ;
    }
}
