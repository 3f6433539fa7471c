// Stand-in for Minecraft's text component: a translation key is looked up in every
// assets/<namespace>/lang/en_us.json on the classpath and falls back to the key itself.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface Component {
    String getString();

    static Component translatable(String key) {
        // Always English, loaded once, whereas Minecraft resolves against the selected language on
        // each getString.
        return () -> Translations.EN_US.getOrDefault(key, key);
    }

    static Component literal(String text) {
        return () -> text;
    }

    final class Translations {
        static final Map<String, String> EN_US = load();

        private Translations() {
        }

        @SuppressWarnings("unchecked")
        private static Map<String, String> load() {
            Map<String, String> translations = new HashMap<>();
            try {
                for (URL assets : Collections.list(Component.class.getClassLoader().getResources("assets"))) {
                    List<Path> langFiles;
                    try (Stream<Path> namespaces = Files.list(Path.of(assets.toURI()))) {
                        langFiles = namespaces.map(ns -> ns.resolve("lang/en_us.json")).filter(Files::exists).toList();
                    }
                    for (Path langFile : langFiles) {
                        try (Reader reader = Files.newBufferedReader(langFile)) {
                            translations.putAll(new Gson().fromJson(reader, Map.class));
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            } catch (URISyntaxException e) {
                throw new IllegalStateException(e);
            }
            return translations;
        }
    }
}
