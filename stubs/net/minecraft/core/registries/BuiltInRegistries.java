// Stand-in for Minecraft's BuiltInRegistries: only what LookInfo calls; not the real game.
package net.minecraft.core.registries;

import net.minecraft.core.DefaultedRegistry;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

/**
 * These hold only what the stubs register, unlike the game's full vanilla registries.
 */
public final class BuiltInRegistries {
    public static final DefaultedRegistry<Block> BLOCK = new DefaultedRegistry<>("air");
    public static final DefaultedRegistry<Item> ITEM = new DefaultedRegistry<>("air");
    public static final DefaultedRegistry<EntityType<?>> ENTITY_TYPE = new DefaultedRegistry<>("pig");
    public static final DefaultedRegistry<Fluid> FLUID = new DefaultedRegistry<>("empty");

    private BuiltInRegistries() {
    }
}
