// Stand-in for Minecraft's Items: only what LookInfo, its example and tests name; not the real game.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", new Item());
    /**
     * Here air is a plain item with no block; in the game it is the item of the air block.
     */
    public static final Item STONE = register("stone", new BlockItem(Blocks.STONE));
    public static final Item CHEST = register("chest", new BlockItem(Blocks.CHEST));
    public static final Item FURNACE = register("furnace", new BlockItem(Blocks.FURNACE));
    public static final Item BLAST_FURNACE = register("blast_furnace", new BlockItem(Blocks.BLAST_FURNACE));
    public static final Item SMOKER = register("smoker", new BlockItem(Blocks.SMOKER));
    public static final Item BREWING_STAND = register("brewing_stand", new BlockItem(Blocks.BREWING_STAND));
    public static final Item CAMPFIRE = register("campfire", new BlockItem(Blocks.CAMPFIRE));
    public static final Item BEEHIVE = register("beehive", new BlockItem(Blocks.BEEHIVE));
    /**
     * Each entry built with new Item() is a plain item here, with no block and no behaviour; in
     * the game sand, glass, barrier, player head, wither skeleton skull and lightning rod are
     * block items, and potion, arrow, trident, fishing rod, lead and the minecarts have item
     * classes of their own.
     */
    public static final Item SAND = register("sand", new Item());
    public static final Item GLASS = register("glass", new Item());
    public static final Item RAW_IRON = register("raw_iron", new Item());
    public static final Item IRON_INGOT = register("iron_ingot", new Item());
    public static final Item BEEF = register("beef", new Item());
    public static final Item COOKED_BEEF = register("cooked_beef", new Item());
    public static final Item COAL = register("coal", new Item());
    public static final Item DIAMOND = register("diamond", new Item());
    public static final Item POTION = register("potion", new Item());
    public static final Item NETHER_WART = register("nether_wart", new Item());
    public static final Item ITEM_FRAME = register("item_frame", new Item());
    public static final Item PIG_SPAWN_EGG = register("pig_spawn_egg", new SpawnEggItem(EntityType.PIG));
    public static final Item BEE_SPAWN_EGG = register("bee_spawn_egg", new SpawnEggItem(EntityType.BEE));
    public static final Item HONEY_BOTTLE = register("honey_bottle", new Item());
    public static final Item BLAZE_POWDER = register("blaze_powder", new Item());
    public static final Item BARRIER = register("barrier", new Item());
    public static final Item PLAYER_HEAD = register("player_head", new Item());
    public static final Item ARROW = register("arrow", new Item());
    public static final Item SPECTRAL_ARROW = register("spectral_arrow", new Item());
    public static final Item TRIDENT = register("trident", new Item());
    public static final Item WITHER_SKELETON_SKULL = register("wither_skeleton_skull", new Item());
    public static final Item DRAGON_BREATH = register("dragon_breath", new Item());
    public static final Item FIRE_CHARGE = register("fire_charge", new Item());
    public static final Item SHULKER_SHELL = register("shulker_shell", new Item());
    public static final Item EXPERIENCE_BOTTLE = register("experience_bottle", new Item());
    public static final Item LINGERING_POTION = register("lingering_potion", new Item());
    public static final Item LIGHTNING_ROD = register("lightning_rod", new Item());
    public static final Item FISHING_ROD = register("fishing_rod", new Item());
    public static final Item LEAD = register("lead", new Item());
    public static final Item MINECART = register("minecart", new Item());
    public static final Item CHEST_MINECART = register("chest_minecart", new Item());
    public static final Item FURNACE_MINECART = register("furnace_minecart", new Item());
    public static final Item HOPPER_MINECART = register("hopper_minecart", new Item());
    public static final Item TNT_MINECART = register("tnt_minecart", new Item());
    public static final Item COMMAND_BLOCK_MINECART = register("command_block_minecart", new Item());

    private Items() {
    }

    private static Item register(String path, Item item) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.fromNamespaceAndPath("minecraft", path), item);
    }
}
