/*
 * Sets up each test's game: it writes or removes the visibility settings file, runs the mod's
 * entrypoints, joins the client to the server's overworld, and places blocks there. It then
 * renders a frame with a chosen hit result and reads back the strings and items that frame drew.
 * It can also work the open settings screen by finding its widgets. All helpers share the static
 * CLIENT, SERVER and WORLD, so start and join must run before any look or frame.
 */
package com.example.lookinfo;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

/** LookInfo started through its entrypoints, as the game starts it, beside a world on the integrated server. */
final class TestGame {
    static final Minecraft CLIENT = Minecraft.getInstance();
    static final MinecraftServer SERVER = new MinecraftServer();
    static final ServerLevel WORLD = SERVER.overworld();
    /**
     * Relative, so it resolves against the working directory, the same run/config that the
     * loader's getConfigDir gives.
     */
    static final Path SETTINGS = Path.of("run", "config", "lookinfo-visibility.json");

    private TestGame() {
    }

    /** Writes the visibility file (none when null), then starts the main and, if asked, the client entrypoints. */
    static void start(String settings, boolean client) throws IOException {
        // Deleting first means a null settings leaves no file behind from an earlier run.
        Files.deleteIfExists(SETTINGS);
        if (settings != null) {
            Files.createDirectories(SETTINGS.getParent());
            Files.writeString(SETTINGS, settings);
        }
        // getEntrypoints builds new instances on each call, so calling start again initializes the
        // mod again.
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        if (client) {
            FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        }
    }

    /** A new client level, which empties the card's cache; the player stands at 0.5, 64, 0.5 facing +Z. */
    static void join() {
        // Closes any screen an earlier step left open.
        CLIENT.setScreen(null);
        CLIENT.joinWorld(SERVER, 0.5, 64, 0.5);
    }

    static BlockPos pos(int x, int z) {
        // Feet are at y 64, so eyes are at 65.62 and a block at y 65 sits at eye height; pos(0, 3)
        // is three blocks ahead along +Z.
        return new BlockPos(x, 65, z);
    }

    @SuppressWarnings("unchecked")
    static <T extends BlockEntity> T place(int x, int z, Block block) {
        // The cast is unchecked, so a wrong T fails only where the caller assigns the result.
        WORLD.setBlockAndUpdate(pos(x, z), block.defaultBlockState());
        return (T) WORLD.getBlockEntity(pos(x, z));
    }

    static GuiGraphics frame(HitResult target) {
        // Sets the target directly instead of picking; null means the player looks at nothing.
        CLIENT.hitResult = target;
        return CLIENT.gameRenderer.render(1f);
    }

    static GuiGraphics look(int x, int z) {
        // NORTH is the -Z face, the side that faces a player at z 0.5 looking along +Z.
        return frame(new BlockHitResult(pos(x, z), Direction.NORTH));
    }

    static List<String> strings(GuiGraphics frame) {
        return frame.strings.stream().map(GuiGraphics.Drawn::what).toList();
    }

    static List<String> items(GuiGraphics frame) {
        return frame.items.stream().map(GuiGraphics.Drawn::what).toList();
    }

    /** The settings screen's "first–last / total" line. */
    static String footer() {
        // The dash is an en dash, and matches needs the whole string, e.g. "1–10 / 25", or "0 / 0"
        // when nothing is listed; orElseThrow fails if no screen shows such a line.
        Pattern line = Pattern.compile("\\d+–\\d+ / \\d+|0 / 0");
        return strings(frame(null)).stream().filter(text -> line.matcher(text).matches()).findFirst().orElseThrow();
    }

    static void press(String label) {
        // Takes the first Button whose label is exactly equal and calls onPress directly; throws
        // if there is none.
        CLIENT.screen.children().stream()
            .filter(widget -> widget instanceof Button && widget.getMessage().getString().equals(label))
            .map(Button.class::cast).findFirst().orElseThrow().onPress();
    }

    static void search(String text) {
        CLIENT.screen.children().stream().filter(EditBox.class::isInstance).map(EditBox.class::cast).findFirst().orElseThrow().setValue(text);
    }
}
