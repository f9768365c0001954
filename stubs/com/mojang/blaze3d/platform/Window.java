// Stand-in for Minecraft's Window: only what LookInfo calls; not the real game.
package com.mojang.blaze3d.platform;

public class Window {
    /**
     * Fixed here. In the game it follows the window size and GUI scale.
     */
    private final int guiScaledWidth = 427;
    private final int guiScaledHeight = 240;

    public int getGuiScaledWidth() {
        return guiScaledWidth;
    }

    public int getGuiScaledHeight() {
        return guiScaledHeight;
    }
}
