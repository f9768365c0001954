// Stand-in for Minecraft's ItemEntity: only what LookInfo calls; not the real game.
package net.minecraft.world.entity.item;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

/** A dropped stack. */
public class ItemEntity extends Entity {
    private final ItemStack item;

    public ItemEntity(ItemStack item) {
        super(EntityType.ITEM);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }
}
