/*
 * Builds a scrollable settings panel that lists every non-air block, every non-air item and every
 * entity type, each with a readable name and an icon, and lets the player switch each one on or
 * off through LookInfoVisibility. The constructor gathers and sorts all entries once. init works
 * out the panel geometry, rebuild recreates the search box, and rebuildRows refilters by tab and
 * query, clamps the scroll position and recreates every button. render then draws the rows, icons
 * and scrollbar from the same fields, so the geometry, filtered and scrollOffset must match the
 * widgets that rebuildRows last created.
 */
package com.example.lookinfo.fabric;

import com.example.lookinfo.LookInfoEntityIcons;
import com.example.lookinfo.LookInfoNames;
import com.example.lookinfo.LookInfoVisibility;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;

public final class LookInfoSettingsScreen extends Screen {
    /**
     * render places the tab underline by ordinal, so this order must match the left-to-right order
     * of the tab buttons.
     */
    private enum Tab {
        ALL, BLOCKS, ITEMS, ENTITIES
    }

    /**
     * type reuses Tab to tag the category of an entry and is only ever BLOCKS, ITEMS or ENTITIES,
     * never ALL.
     */
    private record Entry(ResourceLocation id, Component name, ItemStack icon, Tab type) {
    }

    private final List<Entry> entries = new ArrayList<>();
    /**
     * Holds ids of BlockItems whose block is registered under the same id, such as an item that
     * just places its namesake block.
     */
    private final Set<ResourceLocation> pairedBlockItems = new HashSet<>();
    /**
     * Holds the rows currently shown for the tab and query; it stays empty until init first calls
     * rebuildRows.
     */
    private List<Entry> filtered = List.of();
    private Tab tab = Tab.ALL;
    private EditBox search;
    private String query = "";
    /**
     * Index into filtered of the top visible row, clamped to 0 through filtered.size() - rows.
     */
    private int scrollOffset;
    private int left;
    private int top;
    private int panelWidth;
    private int panelHeight;
    /**
     * Number of rows per page, always at least 1.
     */
    private int rows;
    private static final int ROW_HEIGHT = 28;

    public LookInfoSettingsScreen() {
        super(Component.translatable("screen.lookinfo.settings"));

        BuiltInRegistries.BLOCK.forEach(block -> {
            if (block == Blocks.AIR) {
                return;
            }
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            entries.add(new Entry(
                id,
                LookInfoNames.readable(block.getName(), id, "block"),
                block.asItem() == Items.AIR ? new ItemStack(Items.BARRIER) : block.asItem().getDefaultInstance(),
                Tab.BLOCKS
            ));
        });

        BuiltInRegistries.ITEM.forEach(item -> {
            if (item == Items.AIR) {
                return;
            }
            ResourceLocation id = BuiltInRegistries.ITEM.getKey(item);
            // The ids must be equal, so a BlockItem that places a block under a different id is
            // listed separately even in the All tab.
            if (item instanceof BlockItem blockItem && BuiltInRegistries.BLOCK.getKey(blockItem.getBlock()).equals(id)) {
                pairedBlockItems.add(id);
            }
            entries.add(new Entry(id, LookInfoNames.readable(item.getDescription(), id, "item"), item.getDefaultInstance(), Tab.ITEMS));
        });

        // Unlike blocks and items, no entity type is skipped here.
        BuiltInRegistries.ENTITY_TYPE.forEach(type -> {
            ResourceLocation id = BuiltInRegistries.ENTITY_TYPE.getKey(type);
            entries.add(new Entry(
                id,
                LookInfoNames.readable(type.getDescription(), id, "entity"),
                LookInfoEntityIcons.forType(type),
                Tab.ENTITIES
            ));
        });

        // The entries are sorted once, by lower-cased display name. List.sort is stable, so equal
        // names keep blocks before items before entities.
        entries.sort(Comparator.comparing(entry -> entry.name.getString().toLowerCase(Locale.ROOT)));
    }

    @Override
    protected void init() {
        // For a 854x480 screen this gives a 410x360 panel at left 222, top 60 and (360-125)/28 = 8
        // rows. When the screen is very short the subtraction goes negative and the max clamps the
        // rows to 1.
        panelWidth = Math.min(410, this.width - 24);
        panelHeight = Math.min(360, this.height - 20);
        left = (this.width - panelWidth) / 2;
        top = (this.height - panelHeight) / 2;
        rows = Math.max(1, (panelHeight - 125) / ROW_HEIGHT);
        rebuild();
    }

    private void rebuild() {
        clearWidgets();

        // init runs again after a resize, so carrying over the old box's text keeps the search
        // from being lost.
        String previous = search == null ? query : search.getValue();
        int innerLeft = left + 12;
        int innerWidth = panelWidth - 24;
        search = new EditBox(font, innerLeft, top + 31, innerWidth, 19, Component.translatable("screen.lookinfo.search"));
        search.setMaxLength(100);
        search.setValue(previous);
        search.setHint(Component.translatable("screen.lookinfo.search_hint"));
        // Every edit returns to the first row. rebuildRows clears and re-adds the widgets, so
        // focus is handed back to the box to keep typing uninterrupted.
        search.setResponder(value -> {
            query = value;
            scrollOffset = 0;
            rebuildRows();
            setFocused(search);
        });

        rebuildRows();
    }

    private void changeTab(Tab selected) {
        tab = selected;
        scrollOffset = 0;
        rebuildRows();
    }

    private void rebuildRows() {
        String text = search == null ? query : search.getValue();
        // The filter matches the lower-cased name or the full namespaced id as a substring, so an
        // empty query keeps every entry for the tab.
        query = text;
        // In the "all" tab, items that share an id with their block are shown only once, as the block
        filtered = entries.stream()
            .filter(entry -> (tab == Tab.ALL || entry.type == tab)
                && (tab != Tab.ALL || entry.type != Tab.ITEMS || !pairedBlockItems.contains(entry.id))
                && (entry.name.getString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))
                    || entry.id.toString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT))))
            .toList();
        // For example, 100 matches and 8 rows give a maxOffset of 92. Clamping here keeps the
        // offset valid after the filter shrinks the list.
        int maxOffset = Math.max(0, filtered.size() - rows);
        scrollOffset = Math.min(scrollOffset, maxOffset);

        // Each toggle button captures its entry and its current state when it is made, so the
        // whole set must be rebuilt after any change.
        clearWidgets();

        addRenderableWidget(search);
        int innerLeft = left + 12;
        int innerWidth = panelWidth - 24;
        // With an innerWidth of 386 this gives tabWidth (386-12)/4 = 93, and four tabs with three
        // 4-pixel gaps fill 384 pixels.
        int tabWidth = (innerWidth - 12) / 4;
        addRenderableWidget(Button.builder(Component.translatable("screen.lookinfo.all"), button -> changeTab(Tab.ALL))
            .bounds(innerLeft, top + 57, tabWidth, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("screen.lookinfo.blocks"), button -> changeTab(Tab.BLOCKS))
            .bounds(innerLeft + tabWidth + 4, top + 57, tabWidth, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("screen.lookinfo.items"), button -> changeTab(Tab.ITEMS))
            .bounds(innerLeft + (tabWidth + 4) * 2, top + 57, tabWidth, 20).build());
        addRenderableWidget(Button.builder(Component.translatable("screen.lookinfo.entities"), button -> changeTab(Tab.ENTITIES))
            .bounds(innerLeft + (tabWidth + 4) * 3, top + 57, tabWidth, 20).build());

        for (int index = scrollOffset; index < Math.min(filtered.size(), scrollOffset + rows); index++) {
            Entry entry = filtered.get(index);
            int y = top + 84 + (index - scrollOffset) * ROW_HEIGHT;
            String category = entry.type == Tab.ENTITIES ? "entity" : entry.type == Tab.ITEMS ? "item" : "block";
            // Only in the All tab does a paired block row stand for both ids. It shows On if
            // either the block or the item is visible, and a click sets both to the same new
            // value.
            boolean paired = tab == Tab.ALL && entry.type == Tab.BLOCKS && pairedBlockItems.contains(entry.id);
            boolean visible = LookInfoVisibility.isVisible(entry.id, category) || paired && LookInfoVisibility.isVisible(entry.id, "item");
            addRenderableWidget(Button.builder(
                Component.translatable(visible ? "screen.lookinfo.on" : "screen.lookinfo.off"),
                button -> {
                    LookInfoVisibility.setVisible(entry.id, category, !visible);
                    if (paired) {
                        LookInfoVisibility.setVisible(entry.id, "item", !visible);
                    }
                    rebuildRows();
                }
            ).bounds(left + panelWidth - 72, y + 3, 55, 21).build());
        }

        // The paging buttons jump a full page, and maxOffset is the value computed in this same
        // rebuild.
        int footerY = top + panelHeight - 27;
        addRenderableWidget(Button.builder(Component.literal("<"), button -> {
            scrollOffset = Math.max(0, scrollOffset - rows);
            rebuildRows();
        }).bounds(innerLeft, footerY, 42, 20).build());
        addRenderableWidget(Button.builder(Component.literal(">"), button -> {
            scrollOffset = Math.min(maxOffset, scrollOffset + rows);
            rebuildRows();
        }).bounds(left + panelWidth - 54, footerY, 42, 20).build());
    }

    @Override
    public void render(GuiGraphics context, int mouseX, int mouseY, float delta) {
        // The world is dimmed here because renderBackground is left empty.
        context.fill(0, 0, this.width, this.height, 0x48000000);

        drawFrame(context);

        context.drawString(font, title, left + 12, top + 12, 0xFFFFFFFF);
        context.drawString(font, Component.translatable("screen.lookinfo.close"), left + panelWidth - 82, top + 12, 0xFFADB0B7);
        int activeTab = tab.ordinal();
        // (panelWidth - 36) / 4 equals the (innerWidth - 12) / 4 used for the buttons, so the
        // underline lines up with the active tab.
        int tabWidth = (panelWidth - 36) / 4;
        context.fill(left + 12 + activeTab * (tabWidth + 4), top + 78, left + 12 + activeTab * (tabWidth + 4) + tabWidth, top + 80, 0xFFDDDDE2);

        for (int index = scrollOffset; index < Math.min(filtered.size(), scrollOffset + rows); index++) {
            Entry entry = filtered.get(index);
            int y = top + 84 + (index - scrollOffset) * ROW_HEIGHT;
            boolean hovered = mouseX >= left + 10 && mouseX < left + panelWidth - 10 && mouseY >= y && mouseY < y + ROW_HEIGHT - 2;
            // Hovered rows are highlighted, and the other rows alternate shades by their index in
            // filtered, not by their screen position.
            context.fill(left + 10, y, left + panelWidth - 10, y + ROW_HEIGHT - 2, hovered ? 0x70545A63 : index % 2 == 0 ? 0x4843474E : 0x303B3D43);
            // An empty icon stack, which LookInfoEntityIcons may return for some entity types, is
            // drawn as a boxed question mark.
            if (entry.icon.isEmpty()) {
                context.fill(left + 16, y + 3, left + 39, y + 26, 0xFF777982);
                context.fill(left + 17, y + 4, left + 38, y + 25, 0xFF22242A);
                context.drawCenteredString(font, "?", left + 27, y + 10, 0xFFCDD0D6);
            } else {
                context.pose().pushPose();
                context.pose().translate(left + 17, y + 4, 0.0f);
                // Scaling the 16-pixel item to 20 pixels makes it fill the same 21-pixel box as
                // the placeholder.
                context.pose().scale(1.25f, 1.25f, 1.0f);
                context.renderItem(entry.icon, 0, 0);
                context.pose().popPose();
            }
            // The name is cut to the width between the icon and the toggle button.
            String name = font.plainSubstrByWidth(entry.name.getString(), panelWidth - 143);
            context.drawString(font, name, left + 48, y + 9, 0xFFF2F2F2);
        }
        int trackTop = top + 84;
        int trackHeight = rows * ROW_HEIGHT - 2;
        int trackX = left + panelWidth - 13;
        context.fill(trackX, trackTop, trackX + 3, trackTop + trackHeight, 0x665E626B);
        if (!filtered.isEmpty()) {
            // With 8 rows, 100 matches and a track of 222, the thumb is 222*8/100 = 17 tall. At
            // offset 46 it sits at (222-17)*46/92 = 102 below the track top.
            int thumbHeight = Math.max(12, trackHeight * Math.min(rows, filtered.size()) / filtered.size());
            int maxOffset = Math.max(0, filtered.size() - rows);
            int thumbY = trackTop + (maxOffset == 0 ? 0 : (trackHeight - thumbHeight) * scrollOffset / maxOffset);
            context.fill(trackX, thumbY, trackX + 3, thumbY + thumbHeight, 0xFFE1E2E6);
        }
        // This shows, for example, "1–8 / 100" for the first page.
        String position = filtered.isEmpty() ? "0 / 0" : (scrollOffset + 1) + "–" + Math.min(filtered.size(), scrollOffset + rows) + " / " + filtered.size();
        context.drawCenteredString(font, position, this.width / 2, top + panelHeight - 21, 0xFFBFC1C7);

        // The widgets are drawn last, so the buttons and search box appear above the rows.
        super.render(context, mouseX, mouseY, delta);
    }

    @Override
    public void renderBackground(GuiGraphics context, int mouseX, int mouseY, float delta) {
        // render dims the world itself before the panel; super.render would otherwise draw the
        // menu background over the panel already drawn.
    }

    private void drawFrame(GuiGraphics context) {
        // The panel is drawn as layered fills: a drop shadow, a dark outline and a grey border
        // with notched corners, a translucent body, bevel edges, header and footer bands, and
        // corner caps. Each later fill paints over the earlier ones.
        int right = left + panelWidth;
        int bottom = top + panelHeight;
        context.fill(left + 5, top + 6, right + 6, bottom + 7, 0x88000000);
        context.fill(left - 3, top + 2, right + 3, bottom - 2, 0xFF18191C);
        context.fill(left + 2, top - 3, right - 2, bottom + 3, 0xFF18191C);
        context.fill(left - 2, top + 2, right + 2, bottom - 2, 0xFF777982);
        context.fill(left + 2, top - 2, right - 2, bottom + 2, 0xFF777982);
        context.fill(left, top, right, bottom, 0xDD24262B);
        context.fill(left + 2, top, right - 2, top + 2, 0xFFA9ABB2);
        context.fill(left, top + 2, left + 2, bottom - 2, 0xFF9698A1);
        context.fill(left + 2, bottom - 2, right - 2, bottom, 0xFF35373E);
        context.fill(right - 2, top + 2, right, bottom - 2, 0xFF35373E);
        context.fill(left + 3, top + 3, right - 3, top + 27, 0x9C111216);
        context.fill(left + 3, top + 27, right - 3, top + 28, 0xAA72747D);
        context.fill(left + 3, bottom - 32, right - 3, bottom - 31, 0xAA72747D);
        context.fill(left + 3, bottom - 31, right - 3, bottom - 3, 0x8014161A);
        context.fill(left - 2, top + 2, left + 2, top + 6, 0xFF4C4E55);
        context.fill(right - 2, top + 2, right + 2, top + 6, 0xFF4C4E55);
        context.fill(left - 2, bottom - 6, left + 2, bottom - 2, 0xFF4C4E55);
        context.fill(right - 2, bottom - 6, right + 2, bottom - 2, 0xFF4C4E55);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        // Only the wheel over the list area, between the tab underline and the footer, scrolls the
        // list.
        if (mouseX >= left && mouseX <= left + panelWidth && mouseY >= top + 80 && mouseY <= top + panelHeight - 29) {
            int maxOffset = Math.max(0, filtered.size() - rows);
            // Each wheel step moves three rows whatever its size. Scrolling up gives a positive
            // amount and lowers the offset, which is clamped to 0 through maxOffset.
            scrollOffset = Math.max(0, Math.min(maxOffset, scrollOffset - (int) Math.signum(verticalAmount) * 3));
            rebuildRows();
            return true;
        }
        return super.mouseScrolled(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean isPauseScreen() {
        // The game keeps running while this screen is open.
        return false;
    }
}
