// Stand-in for Minecraft's AbstractWidget: only what LookInfo calls; not the real game.
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class AbstractWidget {
    protected final int x;
    protected final int y;
    protected final int width;
    protected final int height;
    private final Component message;

    protected AbstractWidget(int x, int y, int width, int height, Component message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    public Component getMessage() {
        return message;
    }

    /** Its text, centred. */
    public void render(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // There is no visibility check or hover state here; the game's widget renders only while
        // visible.
        graphics.drawCenteredString(Minecraft.getInstance().font, message.getString(), x + width / 2, y + (height - 8) / 2, 0xFFFFFFFF);
    }
}
