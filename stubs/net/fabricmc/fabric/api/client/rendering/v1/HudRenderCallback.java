// Stand-in for Fabric API's HudRenderCallback: only what LookInfo calls; not the real Fabric API.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(listeners ->
        (graphics, deltaTracker) -> listeners.forEach(listener -> listener.onHudRender(graphics, deltaTracker)));

    void onHudRender(GuiGraphics graphics, DeltaTracker deltaTracker);
}
