/*
 * Checks the server's answers to block info requests. Within reach it builds them from its own
 * block entities; beyond reach or in an unloaded chunk it sends none. Furnaces preview their
 * result by their own recipe type, and each kind of block reports its own items and measures. The
 * test registers a receiver that stores answers by position; ask clears the entry, sends the
 * request and reads the map straight after, so a null means no answer came back during the send.
 */
package com.example.lookinfo;

import static com.example.lookinfo.TestGame.WORLD;
import static com.example.lookinfo.TestGame.join;
import static com.example.lookinfo.TestGame.place;
import static com.example.lookinfo.TestGame.pos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BeehiveBlockEntity;
import net.minecraft.world.level.block.entity.BrewingStandBlockEntity;
import net.minecraft.world.level.block.entity.CampfireBlockEntity;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Only the main entrypoint runs here: the test is the client, asking for blocks and keeping the answers. */
class ServerLookupTest {
    /**
     * Holds the latest answer for each position; a position missing from the map had no answer to
     * its last request.
     */
    private static final Map<BlockPos, BlockVisualInfo> ANSWERS = new HashMap<>();

    @BeforeAll
    static void start() throws IOException {
        TestGame.start(null, false);
        // The test's receiver takes the client's part, keeping each payload's info under its
        // position.
        ClientPlayNetworking.registerGlobalReceiver(LookInfoNetworking.BlockInfoResponse.ID,
            (payload, context) -> ANSWERS.put(payload.pos(), payload.info()));
        join();
    }

    private static BlockVisualInfo ask(int x, int z) {
        // Cleared first so that an answer left over from an earlier ask cannot pass for this one.
        ANSWERS.remove(pos(x, z));
        ClientPlayNetworking.send(new LookInfoNetworking.BlockInfoRequest(pos(x, z)));
        return ANSWERS.get(pos(x, z));
    }

    /**
     * Places the furnace kind in row z 1 with the ingredient in slot 0 and returns the answer's
     * second item, the preview; item(1) gives an empty stack when there is none, which reads as
     * AIR.
     */
    private static Item preview(int x, Block furnace, Item ingredient) {
        AbstractFurnaceBlockEntity entity = place(x, 1, furnace);
        entity.setItem(0, new ItemStack(ingredient));
        return ask(x, 1).item(1).getItem();
    }

    @Test
    void answersWithinReachFromTheServersBlockEntity() {
        AbstractFurnaceBlockEntity furnace = place(0, 3, Blocks.FURNACE);
        furnace.setItem(0, new ItemStack(Items.RAW_IRON, 3));
        furnace.setItem(1, new ItemStack(Items.COAL, 2));
        furnace.cookTime = 50;
        furnace.cookTimeTotal = 200;
        furnace.burnTime = 10;
        BlockVisualInfo info = ask(0, 3);
        assertEquals(BlockVisualInfo.Kind.FURNACE, info.kind());
        // The order is input, then the output or its preview, then fuel; the iron ingot is a
        // preview, since the output slot is empty.
        assertEquals(List.of(Items.RAW_IRON, Items.IRON_INGOT, Items.COAL), info.items().stream().map(ItemStack::getItem).toList());
        // Progress is cookTime over cookTimeTotal: 50 / 200 = 0.25.
        assertEquals(0.25f, info.progress());
        assertEquals(1f, info.fuel());

        // 9.1 blocks from the player's feet.
        ChestBlockEntity far = place(0, 9, Blocks.CHEST);
        far.setItem(0, new ItemStack(Items.DIAMOND));
        // The chest is out of reach, so the server sends nothing.
        assertNull(ask(0, 9));
        place(-2, 3, Blocks.CHEST);
        assertNotNull(ask(-2, 3));
        // x -2 and z 3 lie in chunk -1, 0 (floor(-2/16) = -1, floor(3/16) = 0); with that chunk
        // unloaded, the same chest gets no answer.
        WORLD.unloadChunk(-1, 0);
        assertNull(ask(-2, 3));
    }

    @Test
    void eachFurnaceKindPreviewsByItsOwnRecipeTypeUnlessItsOutputIsFilled() {
        // Sand smelts to glass in a furnace; a blast furnace turns raw iron into ingots but has
        // nothing for sand, and a smoker cooks beef but not raw iron, so each kind looks only at
        // its own recipe type.
        assertEquals(Items.GLASS, preview(0, Blocks.FURNACE, Items.SAND));
        assertEquals(Items.IRON_INGOT, preview(1, Blocks.BLAST_FURNACE, Items.RAW_IRON));
        assertEquals(Items.AIR, preview(2, Blocks.BLAST_FURNACE, Items.SAND));
        assertEquals(Items.COOKED_BEEF, preview(3, Blocks.SMOKER, Items.BEEF));
        assertEquals(Items.AIR, preview(4, Blocks.SMOKER, Items.RAW_IRON));

        AbstractFurnaceBlockEntity full = place(5, 1, Blocks.FURNACE);
        full.setItem(0, new ItemStack(Items.SAND));
        // A filled output slot wins over the preview: item 1 is that stack with its count of 5,
        // and occupied also reads 5.
        full.setItem(2, new ItemStack(Items.IRON_INGOT, 5));
        BlockVisualInfo info = ask(5, 1);
        assertEquals(Items.IRON_INGOT, info.item(1).getItem());
        assertEquals(5, info.item(1).getCount());
        assertEquals(5, info.occupied());
    }

    @Test
    void eachOtherKindReportsItsOwnMeasures() {
        BrewingStandBlockEntity brewing = place(1, 2, Blocks.BREWING_STAND);
        brewing.setItem(3, new ItemStack(Items.NETHER_WART));
        brewing.brewTime = 100;
        brewing.fuel = 10;
        BlockVisualInfo info = ask(1, 2);
        // brewTime 100 and fuel 10 come back as progress 0.75 and fuel 0.5; all five slots are
        // sent, with the wart at index 3.
        assertEquals(List.of(BlockVisualInfo.Kind.BREWING, 0.75f, 0.5f, 5, Items.NETHER_WART),
            List.of(info.kind(), info.progress(), info.fuel(), info.items().size(), info.item(3).getItem()));

        WORLD.setBlockAndUpdate(pos(2, 2), Blocks.BEEHIVE.defaultBlockState().setValue(BlockStateProperties.LEVEL_HONEY, 4));
        BeehiveBlockEntity hive = (BeehiveBlockEntity) WORLD.getBlockEntity(pos(2, 2));
        hive.addOccupant(new LivingEntity(EntityType.BEE));
        hive.addOccupant(new LivingEntity(EntityType.BEE));
        info = ask(2, 2);
        // Two bees give occupied 2; capacity comes back as 4, the honey level set on the state.
        assertEquals(List.of(BlockVisualInfo.Kind.BEEHIVE, 2, 4), List.of(info.kind(), info.occupied(), info.capacity()));

        CampfireBlockEntity campfire = place(3, 2, Blocks.CAMPFIRE);
        campfire.placeFood(new ItemStack(Items.BEEF), 100);
        campfire.placeFood(new ItemStack(Items.BEEF), 200);
        campfire.cookingTimes[0] = 75;
        campfire.cookingTimes[1] = 50;
        info = ask(3, 2);
        // There are two foods: 75 of 100 is 0.75 and 50 of 200 is 0.25; progress reports 0.75, the
        // larger, and both stacks are sent.
        assertEquals(List.of(BlockVisualInfo.Kind.CAMPFIRE, 0.75f, 2), List.of(info.kind(), info.progress(), info.items().size()));

        ChestBlockEntity chest = place(4, 2, Blocks.CHEST);
        // Fills slots 0, 2, ..., 22 with one diamond each.
        for (int slot = 0; slot < 12; slot++) {
            chest.setItem(slot * 2, new ItemStack(Items.DIAMOND));
        }
        info = ask(4, 2);
        // Twelve of the 27 slots are occupied, but only nine stacks are sent.
        assertEquals(List.of(BlockVisualInfo.Kind.INVENTORY, 12, 9, 27), List.of(info.kind(), info.occupied(), info.items().size(), info.capacity()));

        WORLD.setBlockAndUpdate(pos(5, 2), Blocks.STONE.defaultBlockState());
        // A block with no block entity is reported as OTHER.
        assertEquals(BlockVisualInfo.Kind.OTHER, ask(5, 2).kind());
    }
}
