/*
 * Checks the HUD block card. It covers the block's name, its item icon drawn after its contents,
 * and where the contents come from: the server's answer, or the client's own block entity when the
 * server gives none or answers OTHER. It also covers how soon the same position is asked again,
 * when nothing is drawn at all, and how the card fades. All tests share the one world and client
 * set up in start; each test places its blocks at its own positions on the server and calls join
 * so the client sees them before looking.
 */
package com.example.lookinfo;

import static com.example.lookinfo.TestGame.CLIENT;
import static com.example.lookinfo.TestGame.WORLD;
import static com.example.lookinfo.TestGame.frame;
import static com.example.lookinfo.TestGame.items;
import static com.example.lookinfo.TestGame.join;
import static com.example.lookinfo.TestGame.look;
import static com.example.lookinfo.TestGame.place;
import static com.example.lookinfo.TestGame.pos;
import static com.example.lookinfo.TestGame.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockCardTest {
    @BeforeAll
    static void start() throws IOException {
        // Passes true where ServerLookupTest passes false and runs only the main entrypoint; here
        // the frames must draw cards.
        TestGame.start(null, true);
    }

    @Test
    void cardNamesTheBlockWithItsItemAndTheContentsTheServerSent() {
        ChestBlockEntity chest = place(0, 3, Blocks.CHEST);
        chest.setItem(4, new ItemStack(Items.DIAMOND, 7));
        Block ruby = BuiltInRegistries.BLOCK.register(ResourceLocation.fromNamespaceAndPath("examplemod", "ruby_block"), new Block(null));
        WORLD.setBlockAndUpdate(pos(1, 3), ruby.defaultBlockState());
        // Out of the server's reach, so the card shows what the client's own chest holds.
        place(0, 9, Blocks.CHEST);
        // After join the client has its own level, so the far chest's coal is put there, where the
        // server never sees it.
        join();
        ((ChestBlockEntity) CLIENT.level.getBlockEntity(pos(0, 9))).setItem(0, new ItemStack(Items.COAL));

        assertEquals(List.of("Chest"), strings(look(0, 3)));
        // Contents come first and the block's own item comes last.
        assertEquals(List.of("minecraft:diamond", "minecraft:chest"), items(look(0, 3)));
        // The path ruby_block is turned into words, and a namespace other than minecraft adds "
        // (Mod)".
        assertEquals(List.of("Ruby Block (Mod)"), strings(look(1, 3)));
        // The chest is too far for the server to answer, so the card falls back to the client's
        // chest and its coal.
        assertEquals(List.of("minecraft:coal", "minecraft:chest"), items(look(0, 9)));
    }

    @Test
    void sameBlockIsAskedAgainOnlyAfter400MsAnotherAtOnceAndANewLevelDropsTheCache() throws InterruptedException {
        ChestBlockEntity chest = place(2, 3, Blocks.CHEST);
        chest.setItem(0, new ItemStack(Items.DIAMOND));
        TestGame.<ChestBlockEntity>place(3, 3, Blocks.CHEST).setItem(0, new ItemStack(Items.BEEF));
        join();
        assertTrue(items(look(2, 3)).contains("minecraft:diamond"));
        // The server's chest changes, but the card keeps the diamond answer until it asks again.
        chest.setItem(0, new ItemStack(Items.COAL));
        // A different block is asked at once.
        assertTrue(items(look(3, 3)).contains("minecraft:beef"));
        // Turning back to the first chest asks again straight away, so the coal is fetched here.
        look(2, 3);
        chest.setItem(0, new ItemStack(Items.GLASS));
        // Glass is on the server now, but this look comes within 400 ms of the last ask for the
        // same position, so the card still shows coal.
        assertTrue(items(look(2, 3)).contains("minecraft:coal"));
        Thread.sleep(400);
        // Once 400 ms have passed, the same position is asked again and glass shows.
        assertTrue(items(look(2, 3)).contains("minecraft:glass"));

        chest.setItem(0, new ItemStack(Items.SAND));
        // A new level drops every cached answer, so the sand shows at once without waiting.
        join();
        assertTrue(items(look(2, 3)).contains("minecraft:sand"));
    }

    @Test
    void serverAnswerOfOtherFallsBackToTheClientsBlockEntity() {
        WORLD.setBlockAndUpdate(pos(4, 3), Blocks.STONE.defaultBlockState());
        join();
        // The server holds stone, which answers OTHER; only the client's level gets a chest, so
        // the coal can come only from the client's block entity.
        CLIENT.level.setBlockAndUpdate(pos(4, 3), Blocks.CHEST.defaultBlockState());
        ((ChestBlockEntity) CLIENT.level.getBlockEntity(pos(4, 3))).setItem(0, new ItemStack(Items.COAL));
        assertEquals(List.of("minecraft:coal", "minecraft:chest"), items(look(4, 3)));
    }

    @Test
    void nothingIsDrawnWithTheGuiHiddenAScreenOpenOrTheTargetBehindTheCamera() {
        WORLD.setBlockAndUpdate(pos(0, 4), Blocks.STONE.defaultBlockState());
        join();
        assertEquals(List.of("Stone"), strings(look(0, 4)));
        CLIENT.options.hideGui = true;
        assertEquals(List.of(), strings(look(0, 4)));
        CLIENT.options.hideGui = false;
        CLIENT.setScreen(new Screen(Component.literal("Paused")) {
        });
        assertEquals(List.of(), strings(look(0, 4)));
        CLIENT.setScreen(null);
        // Yaw 180 faces -Z, away from the stone at +Z, so the target lies behind the camera.
        CLIENT.player.moveTo(0.5, 64, 0.5, 180f, 0f);
        assertEquals(List.of(), strings(look(0, 4)));
    }

    @Test
    void cardFadesOutOverFramesButAHiddenTargetCutsItAtOnce() {
        WORLD.setBlockAndUpdate(pos(1, 4), Blocks.STONE.defaultBlockState());
        join();
        // Forty looks bring the card fully in before the fade is measured.
        for (int i = 0; i < 40; i++) {
            look(1, 4);
        }
        int fading = 0;
        // Counts frames without a target until the text stops; the cap of 100 ends the loop if the
        // card never fades.
        while (!strings(frame(null)).isEmpty() && fading < 100) {
            fading++;
        }
        assertTrue(fading > 20 && fading < 40, "faded over " + fading + " frames");

        for (int i = 0; i < 40; i++) {
            look(1, 4);
        }
        LookInfoVisibility.setVisible(BuiltInRegistries.BLOCK.getKey(Blocks.STONE), "block", false);
        // Hiding the block drops the card at once: neither this look nor the next empty frame
        // draws any text, so there is no fade.
        assertEquals(List.of(), strings(look(1, 4)));
        assertEquals(List.of(), strings(frame(null)));
        // Restored, since the other tests share the visibility setting and draw stone.
        LookInfoVisibility.setVisible(BuiltInRegistries.BLOCK.getKey(Blocks.STONE), "block", true);
    }
}
