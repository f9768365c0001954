// Stand-in for Minecraft's Font: only what LookInfo calls; not the real game. Every character is 6 pixels wide.
package net.minecraft.client.gui;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.network.chat.Component;

import org.joml.Matrix4f;

public class Font {
    public enum DisplayMode {
        SEE_THROUGH
    }

    public int width(String text) {
        return text.length() * 6;
    }

    public int width(Component text) {
        return width(text.getString());
    }

    public String plainSubstrByWidth(String text, int maxWidth) {
        return text.substring(0, Math.min(text.length(), Math.max(0, maxWidth) / 6));
    }

    /** Draws nothing; gives the x where the text ends. */
    public int drawInBatch(String text, float x, float y, int color, boolean shadow, Matrix4f pose,
            MultiBufferSource buffers, DisplayMode mode, int background, int light) {
        return Math.round(x) + width(text);
    }
}
