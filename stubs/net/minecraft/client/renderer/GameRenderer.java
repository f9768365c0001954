// Stand-in for Minecraft's GameRenderer: only what LookInfo calls; not the real game.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.ByteBufferBuilder;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;

public class GameRenderer {
    private final Minecraft minecraft;
    private final Camera camera = new Camera();

    public GameRenderer(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public Camera getMainCamera() {
        return camera;
    }

    /**
     * One frame: the camera follows the player, then the HUD and any open screen draw into a
     * fresh GuiGraphics, which is returned so that what was drawn can be read.
     */
    public GuiGraphics render(float partialTick) {
        if (minecraft.player != null) {
            camera.setup(minecraft.player);
        }
        GuiGraphics graphics = new GuiGraphics(minecraft, MultiBufferSource.immediate(new ByteBufferBuilder(256)));
        HudRenderCallback.EVENT.invoker().onHudRender(graphics, runsNormally -> partialTick);
        if (minecraft.screen != null) {
            // The mouse sits at -1, -1 here; the game passes its real position.
            minecraft.screen.render(graphics, -1, -1, partialTick);
        }
        return graphics;
    }
}
