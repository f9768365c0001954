// Stand-in for Minecraft's Options: only what LookInfo calls; not the real game.
package net.minecraft.client;

import java.util.function.Supplier;

public class Options {
    /** F1: the GUI is hidden. */
    public boolean hideGui;

    public Supplier<Integer> fov() {
        // Always 70 here. In the game the value follows the setting.
        return () -> 70;
    }
}
