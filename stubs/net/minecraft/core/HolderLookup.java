// Stand-in for Minecraft's HolderLookup: only what LookInfo calls; not the real game.
package net.minecraft.core;

public interface HolderLookup {
    /** Handed through to saving and loading; the stand-in's registries are all static. */
    interface Provider {
    }
}
