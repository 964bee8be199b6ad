// Stand-in for the game's Component: a literal text, or a key looked up in the loaded lang file.
package net.minecraft.network.chat;

import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public record Component(String text, boolean translatable) {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    public String getString() {
        return translatable ? LANGUAGE.getOrDefault(text, text) : text;
    }

    /** Host side: loads a lang file's keys and values. */
    public static void loadLanguage(InputStream in) {
        JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                .entrySet().forEach(e -> LANGUAGE.put(e.getKey(), e.getValue().getAsString()));
    }
}
