// Stand-in for Minecraft's InputConstants: only what LookInfo calls; not the real game.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_O = 79;

    private InputConstants() {
    }

    public enum Type {
        KEYSYM
    }
}
