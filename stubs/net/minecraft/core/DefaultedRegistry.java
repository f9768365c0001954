// Stand-in for Minecraft's DefaultedRegistry: only what LookInfo calls; not the real game.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Entries in registration order; get() of an unknown id gives the default entry. */
public final class DefaultedRegistry<T> implements Iterable<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> keys = new HashMap<>();
    private final ResourceLocation defaultId;

    public DefaultedRegistry(String defaultPath) {
        defaultId = ResourceLocation.fromNamespaceAndPath("minecraft", defaultPath);
    }

    public <V extends T> V register(ResourceLocation id, V value) {
        byId.put(id, value);
        keys.put(value, id);
        return value;
    }

    public ResourceLocation getKey(T value) {
        // An unregistered value gives null here; the game gives the default id.
        return keys.get(value);
    }

    public T get(ResourceLocation id) {
        return byId.getOrDefault(id, byId.get(defaultId));
    }

    @Override
    public Iterator<T> iterator() {
        return byId.values().iterator();
    }
}
