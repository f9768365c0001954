// Stand-in for Minecraft's KeyMapping: only what LookInfo calls; not the real game.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

public class KeyMapping {
    private static final List<KeyMapping> ALL = new ArrayList<>();
    private final int key;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {
        this.key = key;
        ALL.add(this);
    }

    /** A key press, as the keyboard handler reports it to every mapping bound to that key. */
    public static void click(int key) {
        // Every mapping on the key counts here. Minecraft counts only one mapping per key.
        for (KeyMapping mapping : ALL) {
            if (mapping.key == key) {
                mapping.clickCount++;
            }
        }
    }

    /** One queued press at a time. */
    public boolean consumeClick() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }
}
