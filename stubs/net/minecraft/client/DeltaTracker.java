// Stand-in for Minecraft's DeltaTracker: only what LookInfo calls; not the real game.
package net.minecraft.client;

public interface DeltaTracker {
    float getGameTimeDeltaPartialTick(boolean runsNormally);
}
