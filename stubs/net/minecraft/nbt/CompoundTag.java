// Stand-in for Minecraft's CompoundTag: only what LookInfo calls; not the real game.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

/** Named ints, strings, int arrays and tags; a missing or other-typed key reads as 0, "" or empty. */
public final class CompoundTag implements Tag {
    private final Map<String, Object> values = new HashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putIntArray(String key, int[] value) {
        values.put(key, value);
    }

    public void put(String key, Tag value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Integer value ? value : 0;
    }

    public String getString(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public int[] getIntArray(String key) {
        return values.get(key) instanceof int[] value ? value : new int[0];
    }

    /** The list when its elements are of the given type, else an empty one. */
    public ListTag getList(String key, int elementType) {
        return values.get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == elementType) ? list : new ListTag();
    }

    /**
     * Type 99, which the game takes as any number, matches nothing here.
     */
    public boolean contains(String key, int type) {
        Object value = values.get(key);
        int id = value instanceof Tag tag ? tag.getId() : value instanceof Integer ? TAG_INT
            : value instanceof String ? TAG_STRING : value instanceof int[] ? TAG_INT_ARRAY : 0;
        return value != null && id == type;
    }

    @Override
    public int getId() {
        return TAG_COMPOUND;
    }
}
