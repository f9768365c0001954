// Stand-in for Minecraft's LivingEntity: only what LookInfo calls; not the real game.
package net.minecraft.world.entity;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

public class LivingEntity extends Entity {
    private float health;

    public LivingEntity(EntityType<?> type) {
        super(type);
        health = getMaxHealth();
    }

    public float getHealth() {
        return health;
    }

    public void setHealth(float health) {
        this.health = Mth.clamp(health, 0f, getMaxHealth());
    }

    public float getMaxHealth() {
        // From the entity type here; the game reads the max health attribute.
        return getType().getMaxHealth();
    }

    /** Nothing is held in the stand-in. */
    public ItemStack getMainHandItem() {
        return ItemStack.EMPTY;
    }
}
