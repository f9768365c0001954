/*
 * Runs in a fixed order against one game and one settings file, which each test leaves for the
 * next. The file written at start hides pigs, test 1 checks that the file was read and that
 * toggling in the settings screen rewrites it, and tests 2 and 3 call LookInfoVisibility's load
 * directly on hand-written files.
 */
package com.example.lookinfo;

import static com.example.lookinfo.TestGame.CLIENT;
import static com.example.lookinfo.TestGame.SETTINGS;
import static com.example.lookinfo.TestGame.WORLD;
import static com.example.lookinfo.TestGame.frame;
import static com.example.lookinfo.TestGame.look;
import static com.example.lookinfo.TestGame.pos;
import static com.example.lookinfo.TestGame.press;
import static com.example.lookinfo.TestGame.search;
import static com.example.lookinfo.TestGame.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lookinfo.fabric.LookInfoSettingsScreen;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.decoration.ItemFrame;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.EntityHitResult;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class VisibilityTest {
    private static final ResourceLocation STONE = ResourceLocation.parse("minecraft:stone");

    @BeforeAll
    static void start() throws IOException {
        // Entries take the form kind:namespace:path, here hiding every pig.
        TestGame.start("{\"hidden\": [\"entity:minecraft:pig\"]}", true);
        TestGame.join();
    }

    /**
     * Keeps the file's own order, so the asserts on it also check how saving sorts entries.
     */
    private static List<String> hidden() throws IOException {
        return JsonParser.parseString(Files.readString(SETTINGS)).getAsJsonObject().getAsJsonArray("hidden")
            .asList().stream().map(element -> element.getAsString()).toList();
    }

    /**
     * The test below shows that one press of the first "On" button after searching "stone" hides
     * both the block and the item entry.
     */
    private static void toggle(String query) {
        CLIENT.setScreen(new LookInfoSettingsScreen());
        search(query);
        press("On");
        CLIENT.setScreen(null);
    }

    private static boolean carded(net.minecraft.world.entity.Entity entity) {
        // Three blocks straight ahead of the player; the entity is never added to the level,
        // because the hit result points at it directly.
        entity.moveTo(0.5, 64, 3.5, 0f, 0f);
        return !strings(frame(new EntityHitResult(entity))).isEmpty();
    }

    @Test
    @Order(1)
    void toggleWritesTheFileReadAtStartAndHiddenTargetsGetNoCard() throws IOException {
        assertFalse(carded(new LivingEntity(EntityType.PIG)));
        WORLD.setBlockAndUpdate(pos(0, 3), Blocks.STONE.defaultBlockState());
        assertEquals(List.of("Stone"), strings(look(0, 3)));
        toggle("stone");
        // Sorted: the pig entry from the start file is kept, and the stone block and stone item
        // are added.
        assertEquals(List.of("block:minecraft:stone", "entity:minecraft:pig", "item:minecraft:stone"), hidden());
        assertEquals(List.of(), strings(look(0, 3)));

        ItemFrame itemFrame = new ItemFrame();
        itemFrame.setItem(new ItemStack(Items.DIAMOND));
        assertTrue(carded(itemFrame));
        toggle("diamond");
        // After diamond is hidden, a frame holding one and a dropped diamond both lose their card,
        // but an empty frame keeps its card, so frames are judged by their item.
        assertFalse(carded(itemFrame));
        assertFalse(carded(new ItemEntity(new ItemStack(Items.DIAMOND))));
        assertTrue(carded(new ItemFrame()));
    }

    @Test
    @Order(2)
    void missingUnreadableOrMalformedFileLeavesEverythingVisible() throws IOException {
        // Four cases: empty means the file is deleted, then broken JSON, two raw unreadable bytes,
        // and hidden given as a string instead of an array.
        for (byte[] content : List.of(new byte[0], "{not json".getBytes(), new byte[] {(byte) 0xFF, (byte) 0xFE},
                "{\"hidden\": \"block:minecraft:stone\"}".getBytes())) {
            // Stone is hidden before each load, so the assert proves that a failed load leaves
            // nothing hidden rather than keeping the earlier set.
            LookInfoVisibility.setVisible(STONE, "block", false);
            if (content.length == 0) {
                // setVisible on the line above has just saved the file, so delete finds one.
                Files.delete(SETTINGS);
            } else {
                Files.write(SETTINGS, content);
            }
            LookInfoVisibility.load();
            // The content is the failure message, naming which case broke.
            assertTrue(LookInfoVisibility.isVisible(STONE, "block"), new String(content));
        }
    }

    @Test
    @Order(3)
    void entriesThatAreNotStringsAreSkippedAndSavingSortsThem() throws IOException {
        // Only the last entry is a string; the chest name nested in an array is not taken, as the
        // chest assert below checks.
        Files.writeString(SETTINGS, "{\"hidden\": [1, null, {\"a\": 1}, [\"block:minecraft:chest\"], \"item:minecraft:coal\"]}");
        LookInfoVisibility.load();
        assertFalse(LookInfoVisibility.isVisible(ResourceLocation.parse("minecraft:coal"), "item"));
        assertTrue(LookInfoVisibility.isVisible(ResourceLocation.parse("minecraft:chest"), "block"));
        LookInfoVisibility.setVisible(ResourceLocation.parse("minecraft:pig"), "entity", false);
        LookInfoVisibility.setVisible(STONE, "block", false);
        // Added in the order coal, pig, stone, yet saved sorted by kind first, block before entity
        // before item.
        assertEquals(List.of("block:minecraft:stone", "entity:minecraft:pig", "item:minecraft:coal"), hidden());
    }
}
