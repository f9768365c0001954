// Stand-in for Fabric API's KeyBindingHelper: only what LookInfo calls; not the real Fabric API.
package net.fabricmc.fabric.api.client.keybinding.v1;

import net.minecraft.client.KeyMapping;

public final class KeyBindingHelper {
    private KeyBindingHelper() {
    }

    /** A mapping takes key presses from the moment it is made, so registering only hands it back. */
    public static KeyMapping registerKeyBinding(KeyMapping mapping) {
        return mapping;
    }
}
