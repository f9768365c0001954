// Stand-in for Minecraft's DynamicTexture: only what LookInfo calls; not the real game.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;

public class DynamicTexture {
    public DynamicTexture(NativeImage image) {
    }

    /**
     * Sets no filter here, unlike the game's.
     */
    public void setFilter(boolean blur, boolean mipmap) {
    }
}
