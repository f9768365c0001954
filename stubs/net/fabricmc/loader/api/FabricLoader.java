// Stand-in for Fabric Loader's FabricLoader: only what LookInfo calls; not the real loader.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import net.minecraft.world.item.Items;
import net.minecraft.world.level.material.Fluid;

public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();

    private FabricLoader() {
        // The game fills its registries before any mod starts; items bring blocks and entity types.
        Objects.requireNonNull(Items.AIR);
        Objects.requireNonNull(Fluid.EMPTY);
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    /** run/config under the working directory, the game directory of a development setup. */
    public Path getConfigDir() {
        return Path.of("run", "config").toAbsolutePath();
    }

    /** Creates the classes that each fabric.mod.json on the classpath lists under the key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        ClassLoader loader = FabricLoader.class.getClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject all = JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints");
                    if (all == null || !all.has(key)) {
                        continue;
                    }
                    for (JsonElement name : all.getAsJsonArray(key)) {
                        // New instances on every call. Fabric creates each entrypoint once and
                        // returns the same object later.
                        entrypoints.add(type.cast(Class.forName(name.getAsString(), true, loader).getDeclaredConstructor().newInstance()));
                    }
                }
            }
        } catch (ReflectiveOperationException | java.io.IOException e) {
            throw new IllegalStateException("Could not create the " + key + " entrypoints", e);
        }
        return entrypoints;
    }
}
