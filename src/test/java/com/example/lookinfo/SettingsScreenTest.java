/*
 * Checks the settings screen. Key O opens it at the next tick and /lookinfo a tick later, and
 * several presses in one tick are all drained. Entries are found by tab, search, page buttons and
 * the wheel, read from the footer "first–last / total" with three rows to a page. In the All tab a
 * block and its item share one row whose toggle writes both. The tests share one client and one
 * visibility state, so each opens a fresh screen through total or clears the screen first.
 */
package com.example.lookinfo;

import static com.example.lookinfo.TestGame.CLIENT;
import static com.example.lookinfo.TestGame.footer;
import static com.example.lookinfo.TestGame.frame;
import static com.example.lookinfo.TestGame.press;
import static com.example.lookinfo.TestGame.search;
import static com.example.lookinfo.TestGame.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.lookinfo.fabric.LookInfoSettingsScreen;
import com.mojang.blaze3d.platform.InputConstants;

import java.io.IOException;
import java.util.List;
import java.util.stream.StreamSupport;

import net.minecraft.client.KeyMapping;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SettingsScreenTest {
    @BeforeAll
    static void start() throws IOException {
        TestGame.start(null, true);
        TestGame.join();
    }

    /**
     * A fresh screen starts on page one of All with no search; the regex drops everything up to "
     * / ", so "1–3 / 500" gives "500".
     */
    private static String total() {
        CLIENT.setScreen(new LookInfoSettingsScreen());
        return footer().replaceAll(".* / ", "");
    }

    @Test
    void keyOOpensItAtTheNextTickAndTheCommandTwoTicksLater() {
        CLIENT.setScreen(null);
        KeyMapping.click(InputConstants.KEY_O);
        // The click only queues the key; nothing opens before the tick.
        assertNull(CLIENT.screen);
        CLIENT.tick();
        assertInstanceOf(LookInfoSettingsScreen.class, CLIENT.screen);

        CLIENT.setScreen(null);
        CLIENT.getConnection().sendCommand("lookinfo");
        CLIENT.tick();
        // The command needs one more tick than the key.
        assertNull(CLIENT.screen);
        CLIENT.tick();
        assertInstanceOf(LookInfoSettingsScreen.class, CLIENT.screen);
    }

    @Test
    void severalPressesInOneTickAreAllDrained() {
        CLIENT.setScreen(null);
        for (int i = 0; i < 3; i++) {
            KeyMapping.click(InputConstants.KEY_O);
        }
        CLIENT.tick();
        assertInstanceOf(LookInfoSettingsScreen.class, CLIENT.screen);
        CLIENT.setScreen(null);
        // All three presses were drained in the first tick, so no queued press reopens the screen
        // here.
        CLIENT.tick();
        assertNull(CLIENT.screen);
    }

    @Test
    void tabsSearchAndPagesFindEntries() {
        String all = total();
        // No menu background is blitted over the panel already drawn.
        assertTrue(frame(null).sprites.isEmpty());
        // With three rows to a page, the first page holds rows 1 to 3.
        assertEquals("1–3 / " + all, footer());
        press(">");
        assertEquals("4–6 / " + all, footer());
        // y 150 lies over the list, and a negative amount moves one page forward.
        CLIENT.screen.mouseScrolled(100, 150, 0, -1);
        assertEquals("7–9 / " + all, footer());
        press("Entities");
        // The Entities tab counts every registered entity type.
        assertEquals("1–3 / " + StreamSupport.stream(BuiltInRegistries.ENTITY_TYPE.spliterator(), false).count(), footer());
        press("All");
        search("Spawn Egg");
        // The search matches shown names: only the bee and pig spawn eggs contain it.
        assertEquals("1–2 / 2", footer());
        assertTrue(strings(frame(null)).containsAll(List.of("Bee Spawn Egg", "Pig Spawn Egg")));
        // Ids are matched too; here "pig_spawn" is found inside the path pig_spawn_egg.
        search("pig_spawn");
        assertEquals("1–1 / 1", footer());
        assertTrue(strings(frame(null)).contains("Pig Spawn Egg"));
    }

    @Test
    void inAllABlockAndItsItemAreOneRowWhoseToggleWritesBoth() {
        total();
        search("furnace");
        press("Blocks");
        // Two blocks and three items match "furnace", yet All still shows three rows, because each
        // block is merged with its item.
        assertEquals("1–2 / 2", footer());
        press("Items");
        assertEquals("1–3 / 3", footer());
        press("All");
        assertEquals("1–3 / 3", footer());
        // "On" is the first row's button, the blast furnace's; pressing it hides both the block
        // entry and the item entry.
        press("On");
        assertFalse(LookInfoVisibility.isVisible(BuiltInRegistries.BLOCK.getKey(Blocks.BLAST_FURNACE), "block"));
        assertFalse(LookInfoVisibility.isVisible(BuiltInRegistries.BLOCK.getKey(Blocks.BLAST_FURNACE), "item"));
        press("Off");
        // "Off" switches the row back on, and the item entry shows this too.
        assertTrue(LookInfoVisibility.isVisible(BuiltInRegistries.BLOCK.getKey(Blocks.BLAST_FURNACE), "item"));
    }

    @Test
    void pagingAndTheWheelStayWithinTheListAndTheWheelActsOnlyOverIt() {
        String all = total();
        int last = Integer.parseInt(all);
        press("<");
        // On the first page, both "<" and wheel up leave the page where it is.
        CLIENT.screen.mouseScrolled(100, 150, 0, 1);
        assertEquals("1–3 / " + all, footer());
        // y 30 is outside the list, so the wheel returns false and the page does not change.
        assertFalse(CLIENT.screen.mouseScrolled(100, 30, 0, -1));
        assertEquals("1–3 / " + all, footer());
        // Pressing ">" once per entry goes past the last page; paging stops there.
        for (int i = 0; i < last; i++) {
            press(">");
        }
        CLIENT.screen.mouseScrolled(100, 150, 0, -1);
        // The last page still shows three rows, ending at the total, and wheel down does not move
        // past it.
        assertEquals((last - 2) + "–" + last + " / " + all, footer());
    }
}
