// Stand-in for Minecraft's Language: only what LookInfo calls; not the real game.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

/** English text from every assets/<namespace>/lang/en_us.json on the classpath. */
public final class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    private Language() {
        try {
            // Only en_us is read here, whatever language the game would have chosen.
            for (URL assets : Collections.list(Language.class.getClassLoader().getResources("assets"))) {
                List<Path> files;
                try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                    files = namespaces.map(namespace -> namespace.resolve("lang/en_us.json")).filter(Files::isRegularFile).toList();
                }
                for (Path file : files) {
                    JsonParser.parseString(Files.readString(file)).getAsJsonObject().entrySet()
                        .forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Could not read the language files", e);
        }
    }

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
        }
        return instance;
    }

    /** A key with no entry reads as the key itself, as in the game. */
    public String getOrDefault(String key) {
        return entries.getOrDefault(key, key);
    }
}
