// Stand-in for Minecraft's SpawnEggItem: only what LookInfo calls; not the real game.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;

public class SpawnEggItem extends Item {
    private static final Map<EntityType<?>, SpawnEggItem> BY_TYPE = new HashMap<>();

    public SpawnEggItem(EntityType<?> type) {
        BY_TYPE.put(type, this);
    }

    /** The egg of that entity type, or null. */
    public static SpawnEggItem byId(EntityType<?> type) {
        return BY_TYPE.get(type);
    }
}
