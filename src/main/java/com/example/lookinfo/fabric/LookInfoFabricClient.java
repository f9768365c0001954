/*
 * Client entry point. It loads the visibility settings, then makes both an O key binding and a
 * /lookinfo client command open LookInfoSettingsScreen, with the end-of-tick handler doing the
 * actual opening in both cases. It also registers networking and draws the HUD each frame through
 * LookInfoCommon.
 */
package com.example.lookinfo.fabric;

import com.example.lookinfo.LookInfoCommon;
import com.example.lookinfo.LookInfoVisibility;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandManager;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.KeyMapping;

public class LookInfoFabricClient implements ClientModInitializer {
    /**
     * Countdown set by the command, where zero means idle; the tick handler decrements it and
     * opens the screen when it reaches zero.
     */
    private int openSettingsAfterTicks;

    @Override
    public void onInitializeClient() {
        LookInfoVisibility.load();
        KeyMapping settings = KeyBindingHelper.registerKeyBinding(new KeyMapping(
            "key.lookinfo.settings", InputConstants.Type.KEYSYM, InputConstants.KEY_O,
            "category.lookinfo"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Loops so that every buffered press is consumed in this tick rather than carried into
            // later ones.
            while (settings.consumeClick()) {
                client.setScreen(new LookInfoSettingsScreen());
            }
            // The decrement only happens while the counter is positive, so it never goes below
            // zero.
            if (openSettingsAfterTicks > 0 && --openSettingsAfterTicks == 0) {
                client.setScreen(new LookInfoSettingsScreen());
            }
        });

        ClientCommandRegistrationCallback.EVENT.register(
            (dispatcher, registryAccess) -> dispatcher.register(ClientCommandManager.literal("lookinfo")
                .executes(context -> {
                    // Deferred: the next tick lowers this to 1, and the tick after that lowers it
                    // to 0 and opens the screen.
                    openSettingsAfterTicks = 2;
                    return 1;
                })));

        // Networking is registered before the HUD callback.
        LookInfoCommon.registerNetworking();
        HudRenderCallback.EVENT.register((graphics, deltaTracker) ->
            LookInfoCommon.renderHud(graphics, deltaTracker.getGameTimeDeltaPartialTick(true)));
    }
}
