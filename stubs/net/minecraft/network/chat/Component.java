// Stand-in for Minecraft's Component: only what LookInfo calls; not the real game.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

/** Literal or translatable text with appended siblings; a translation is looked up when the text is read. */
public final class Component {
    private final String text;
    private final boolean translatable;
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public static Component empty() {
        return literal("");
    }

    public Component append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Colour is only seen where the game draws text, so the style is not kept. */
    public Component withStyle(ChatFormatting format) {
        return this;
    }

    public String getString() {
        StringBuilder out = new StringBuilder(translatable ? Language.getInstance().getOrDefault(text) : text);
        siblings.forEach(sibling -> out.append(sibling.getString()));
        return out.toString();
    }
}
