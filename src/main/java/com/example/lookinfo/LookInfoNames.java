package com.example.lookinfo;

import java.util.Arrays;
import java.util.Locale;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Display names that stay readable when a translation is missing. */
public final class LookInfoNames {
    private LookInfoNames() {
    }

    /**
     * A translated name is kept; an empty one, or one still equal to its key such as
     * "block.minecraft.blast_furnace", becomes the id's path in words: "Blast Furnace".
     */
    public static Component readable(Component name, ResourceLocation id, String category) {
        String text = name.getString();
        // The key is category, namespace and path joined by dots, for example
        // "entity.examplemod.frost_wisp".
        if (!text.isEmpty() && !text.equals(category + "." + id.getNamespace() + "." + id.getPath())) {
            return name;
        }
        // Empty pieces from doubled or edge underscores are dropped, so "fire__sprite" becomes
        // "Fire Sprite". Only the first letter of each word is raised.
        return Component.literal(Arrays.stream(id.getPath().split("_"))
            .filter(word -> !word.isEmpty())
            .map(word -> word.substring(0, 1).toUpperCase(Locale.ROOT) + word.substring(1))
            .collect(Collectors.joining(" ")));
    }
}
