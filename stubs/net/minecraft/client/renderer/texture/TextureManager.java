// Stand-in for Minecraft's TextureManager: only what LookInfo calls; not the real game.
package net.minecraft.client.renderer.texture;

import net.minecraft.resources.ResourceLocation;

public class TextureManager {
    /** The id the texture is drawn by: minecraft:dynamic/name. */
    public ResourceLocation register(String name, DynamicTexture texture) {
        // Unlike the game's, adds no _1, _2 counter.
        return ResourceLocation.fromNamespaceAndPath("minecraft", "dynamic/" + name);
    }
}
