// Stand-in for Minecraft's NativeImage: only what LookInfo calls; not the real game. Holds no pixels.
package com.mojang.blaze3d.platform;

public class NativeImage {
    public NativeImage(int width, int height, boolean clear) {
    }

    public void fillRect(int x, int y, int width, int height, int color) {
    }

    public void setPixelRGBA(int x, int y, int color) {
    }
}
