// Stand-in for Minecraft's ItemFrame: only what LookInfo calls; not the real game.
package net.minecraft.world.entity.decoration;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;

public class ItemFrame extends Entity {
    private ItemStack item = ItemStack.EMPTY;

    public ItemFrame() {
        super(EntityType.ITEM_FRAME);
    }

    public ItemStack getItem() {
        return item;
    }

    public void setItem(ItemStack item) {
        // Stored as given; the game keeps a one-item copy of a non-empty stack.
        this.item = item;
    }
}
