// Stand-in for NeoForge's config spec: entries with their comment, default and live value. Writing
// the TOML file is NeoForge's own work and is not rebuilt.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;

public final class ModConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    public static final class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String[] comment = {};

        public Builder comment(String... comment) {
            this.comment = comment;
            return this;
        }

        /**
         * Keeps the path whole, whereas NeoForge splits a dotted path into nested sections.
         */
        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, comment, defaultValue));
        }

        public <V extends Enum<V>> EnumValue<V> defineEnum(String path, V defaultValue) {
            return add(new EnumValue<>(path, comment, defaultValue));
        }

        private <C extends ConfigValue<?>> C add(C value) {
            values.add(value);
            comment = new String[0];
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    public static class ConfigValue<T> {
        private final String path;
        private final String[] comment;
        private final T defaultValue;
        private T value;

        ConfigValue(String path, String[] comment, T defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
            this.value = defaultValue;
        }

        public String getPath() {
            return path;
        }

        public String getComment() {
            return String.join(" ", comment);
        }

        public T getDefault() {
            return defaultValue;
        }

        /**
         * Answers before any file loads, unlike NeoForge, which throws until the config is loaded.
         */
        public T get() {
            return value;
        }

        /**
         * Only changes this field; NeoForge writes into the loaded config.
         */
        public void set(T value) {
            this.value = value;
        }
    }

    public static final class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String[] comment, boolean defaultValue) {
            super(path, comment, defaultValue);
        }
    }

    public static final class EnumValue<T extends Enum<T>> extends ConfigValue<T> {
        EnumValue(String path, String[] comment, T defaultValue) {
            super(path, comment, defaultValue);
        }
    }
}
