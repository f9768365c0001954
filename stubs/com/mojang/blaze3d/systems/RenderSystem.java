// Stand-in for Minecraft's RenderSystem: only what LookInfo calls; not the real game. Draws nothing.
package com.mojang.blaze3d.systems;

public final class RenderSystem {
    private RenderSystem() {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
    }
}
