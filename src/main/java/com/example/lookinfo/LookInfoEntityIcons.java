/*
 * Picks an ItemStack to show as the icon for an entity or entity type, and returns ItemStack.EMPTY
 * when nothing fits. forEntity uses the live contents of dropped items and falling blocks, then
 * falls through to forType. forType tries, in order, a spawn egg, a player head, an item
 * registered under the same ID as the entity type, and a fixed table of vanilla entity paths.
 */
package com.example.lookinfo;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.item.FallingBlockEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.SpawnEggItem;

/** Best-effort item stacks used as icons for entities. */
public final class LookInfoEntityIcons {
    private LookInfoEntityIcons() {
    }

    public static ItemStack forEntity(Entity entity) {
        if (entity instanceof ItemEntity itemEntity) {
            // Copied so that a caller changing the icon never touches the stack the item entity
            // still holds.
            return itemEntity.getItem().copy();
        }
        if (entity instanceof FallingBlockEntity falling) {
            ItemStack block = falling.getBlockState().getBlock().asItem().getDefaultInstance();
            // A block with no item form converts to air, whose default stack is empty, so it falls
            // back to the type lookup instead of showing nothing.
            if (!block.isEmpty()) {
                return block;
            }
        }
        return forType(entity.getType());
    }

    public static ItemStack forType(EntityType<?> type) {
        // Spawn eggs are checked first, so a mob with an egg gets the egg even if an item shares
        // its ID.
        SpawnEggItem egg = SpawnEggItem.byId(type);
        if (egg != null) {
            return new ItemStack(egg);
        }
        if (type == EntityType.PLAYER) {
            return new ItemStack(Items.PLAYER_HEAD);
        }

        ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
        // Looking up an unknown key in the item registry yields air, not null, which is why the
        // check below compares against Items.AIR.
        Item sameNameItem = BuiltInRegistries.ITEM.get(id);
        if (sameNameItem != Items.AIR) {
            return new ItemStack(sameNameItem);
        }
        // A modded type with no same-named item gets no icon, because the table below only covers
        // vanilla paths.
        if (!"minecraft".equals(id.getNamespace())) {
            return ItemStack.EMPTY;
        }

        Item representative = switch (id.getPath()) {
            case "arrow" -> Items.ARROW;
            case "spectral_arrow" -> Items.SPECTRAL_ARROW;
            case "trident" -> Items.TRIDENT;
            // Both IDs share one arm, which then picks between two items by checking the path
            // again.
            case "wither_skull", "dragon_fireball" -> id.getPath().equals("wither_skull")
                ? Items.WITHER_SKELETON_SKULL : Items.DRAGON_BREATH;
            case "fireball", "small_fireball" -> Items.FIRE_CHARGE;
            case "shulker_bullet" -> Items.SHULKER_SHELL;
            case "experience_orb" -> Items.EXPERIENCE_BOTTLE;
            case "area_effect_cloud" -> Items.LINGERING_POTION;
            case "lightning_bolt" -> Items.LIGHTNING_ROD;
            case "fishing_bobber" -> Items.FISHING_ROD;
            case "leash_knot" -> Items.LEAD;
            case "chest_minecart" -> Items.CHEST_MINECART;
            case "furnace_minecart" -> Items.FURNACE_MINECART;
            case "hopper_minecart" -> Items.HOPPER_MINECART;
            case "tnt_minecart" -> Items.TNT_MINECART;
            case "command_block_minecart" -> Items.COMMAND_BLOCK_MINECART;
            // The spawner minecart has no item of its own, so the plain minecart stands in.
            case "spawner_minecart" -> Items.MINECART;
            default -> Items.AIR;
        };
        // Unlisted paths map to air and are reported as the empty stack, like the other misses.
        return representative == Items.AIR ? ItemStack.EMPTY : new ItemStack(representative);
    }
}
