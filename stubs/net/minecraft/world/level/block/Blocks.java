// Stand-in for Minecraft's Blocks: only what LookInfo, its example and tests name; not the real game.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.entity.BlastFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.entity.SmokerBlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

public final class Blocks {
    public static final Block AIR = register("air", new Block(null));
    public static final Block STONE = register("stone", new Block(null));
    public static final Block CHEST = register("chest", new Block(ChestBlockEntity::new));
    public static final Block FURNACE = register("furnace", new Block(FurnaceBlockEntity::new));
    public static final Block BLAST_FURNACE = register("blast_furnace", new Block(BlastFurnaceBlockEntity::new));
    public static final Block SMOKER = register("smoker", new Block(SmokerBlockEntity::new));
    public static final Block BREWING_STAND = register("brewing_stand", new Block(BrewingStandBlockEntity::new));
    public static final Block CAMPFIRE = register("campfire", new Block(CampfireBlockEntity::new));
    /**
     * Only the beehive gets a property here, its honey level; in the game these blocks have more
     * state properties, such as facing on the chest, the furnaces, the campfire and the beehive.
     */
    public static final Block BEEHIVE = register("beehive", new Block(BeehiveBlockEntity::new, BlockStateProperties.LEVEL_HONEY));

    private Blocks() {
    }

    private static Block register(String path, Block block) {
        return BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("minecraft", path), block);
    }
}
