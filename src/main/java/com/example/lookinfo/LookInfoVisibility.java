/*
 * Keeps a set of hidden entries in memory and mirrors it to lookinfo-visibility.json in the Fabric
 * config directory. load replaces the set from disk and isVisible reads it. Each setVisible call
 * changes the set and rewrites the whole file. An entry combines a category with a registry ID, so
 * the same ID can be hidden in one category and shown in another.
 */
package com.example.lookinfo;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.ResourceLocation;

/** Persistent visibility choices keyed by category and registry ID. */
public final class LookInfoVisibility {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Path FILE =
        FabricLoader.getInstance().getConfigDir().resolve("lookinfo-visibility.json");
    private static final Set<String> HIDDEN = new HashSet<>();

    private LookInfoVisibility() {
    }

    public static void load() {
        // Cleared first so that a reload drops entries no longer in the file. A missing or
        // malformed file therefore leaves everything visible.
        HIDDEN.clear();
        if (!Files.isRegularFile(FILE)) {
            return;
        }
        try (Reader reader = Files.newBufferedReader(FILE)) {
            JsonObject root = GSON.fromJson(reader, JsonObject.class);
            if (root == null || !root.has("hidden") || !root.get("hidden").isJsonArray()) {
                return;
            }
            root.getAsJsonArray("hidden").forEach(element -> {
                // Elements that are not strings are skipped rather than failing the whole load.
                if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                    HIDDEN.add(element.getAsString());
                }
            });
        } catch (Exception e) {
            // Read and parse errors are only logged, which leaves the set in its cleared state.
            System.err.println("[LookInfo] Could not read visibility settings: " + e.getMessage());
        }
    }

    private static String key(ResourceLocation id, String category) {
        // For example, category "entity" and minecraft:pig give "entity:minecraft:pig".
        return category + ":" + id;
    }

    public static boolean isVisible(ResourceLocation id, String category) {
        return !HIDDEN.contains(key(id, category));
    }

    public static void setVisible(ResourceLocation id, String category, boolean visible) {
        if (visible) {
            HIDDEN.remove(key(id, category));
        } else {
            HIDDEN.add(key(id, category));
        }
        // The file is saved even when the set did not change, for example when showing an entry
        // that is already visible.
        save();
    }

    private static void save() {
        JsonObject root = new JsonObject();
        JsonArray array = new JsonArray();
        // Sorted so that the file's order stays stable between saves whatever the HashSet
        // iteration order.
        HIDDEN.stream().sorted().forEach(array::add);
        root.add("hidden", array);
        try {
            // Creates the config directory if it is absent. A failure here or while writing is
            // logged, and the change stays in memory.
            Files.createDirectories(FILE.getParent());
            try (Writer writer = Files.newBufferedWriter(FILE)) {
                GSON.toJson(root, writer);
            }
        } catch (IOException e) {
            System.err.println("[LookInfo] Could not save visibility settings: " + e.getMessage());
        }
    }
}
