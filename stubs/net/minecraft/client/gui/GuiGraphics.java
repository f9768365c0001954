// Stand-in for Minecraft's GuiGraphics: only what LookInfo calls; not the real game. Draws nothing, records what would be drawn.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import org.joml.Vector3f;

public class GuiGraphics {
    /** Each string, item id and sprite or texture id drawn, at its x, y after the pose. */
    public final List<Drawn> strings = new ArrayList<>();
    public final List<Drawn> items = new ArrayList<>();
    public final List<Drawn> sprites = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public record Drawn(String what, int x, int y) {
    }

    public GuiGraphics(Minecraft minecraft, MultiBufferSource.BufferSource buffers) {
    }

    public PoseStack pose() {
        return pose;
    }

    private Drawn at(String what, int x, int y) {
        Vector3f point = pose.last().pose().transformPosition(x, y, 0f, new Vector3f());
        return new Drawn(what, Math.round(point.x), Math.round(point.y));
    }

    /**
     * The colour is ignored here; the game draws the text in it, but this stub only records it.
     */
    public int drawString(Font font, String text, int x, int y, int color) {
        strings.add(at(text, x, y));
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color) {
        return drawString(font, text.getString(), x, y, color);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color);
    }

    /**
     * Does nothing here, unlike the game, which fills the rectangle with the colour.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
    }

    public void renderItem(ItemStack stack, int x, int y) {
        items.add(at(BuiltInRegistries.ITEM.getKey(stack.getItem()).toString(), x, y));
    }

    public void blitSprite(ResourceLocation sprite, int x, int y, int width, int height) {
        sprites.add(at(sprite.toString(), x, y));
    }

    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        sprites.add(at(texture.toString(), x, y));
    }
}
