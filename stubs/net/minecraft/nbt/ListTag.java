// Stand-in for Minecraft's ListTag: only what LookInfo calls; not the real game.
package net.minecraft.nbt;

import java.util.ArrayList;

/**
 * Mixed element types are accepted here; the game's rejects them.
 */
public final class ListTag extends ArrayList<Tag> implements Tag {
    @Override
    public int getId() {
        return TAG_LIST;
    }
}
