// Stand-in for NeoForge's generated config screen: lists the container's spec entries under their
// labels <modid>.configuration.<key> (enum values through getTranslatedName()) and lets a caller set one.
package net.neoforged.neoforge.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.TranslatableEnum;

public class ConfigurationScreen extends Screen {
    private final ModContainer container;

    /**
     * Ignores parent, which NeoForge's screen returns to on close.
     */
    public ConfigurationScreen(ModContainer container, Screen parent) {
        super(Component.translatable(container.getModId() + ".configuration.title"));
        this.container = container;
    }

    /**
     * Flattens every registered spec into one list, whereas NeoForge first offers a section per
     * config type.
     */
    private List<ModConfigSpec.ConfigValue<?>> values() {
        List<ModConfigSpec.ConfigValue<?>> values = new ArrayList<>();
        container.getConfigs().values().forEach(spec -> values.addAll(spec.getValues()));
        return values;
    }

    private String label(ModConfigSpec.ConfigValue<?> value) {
        return Component.translatable(container.getModId() + ".configuration." + value.getPath()).getString();
    }

    private static String shown(Object value) {
        return value instanceof TranslatableEnum translatable
                ? translatable.getTranslatedName().getString() : String.valueOf(value);
    }

    @Override
    public List<String> listEntries() {
        List<String> lines = new ArrayList<>();
        for (ModConfigSpec.ConfigValue<?> value : values()) {
            lines.add(label(value) + ": " + shown(value.get()) + " (default " + shown(value.getDefault()) + "; "
                    + value.getComment() + ")");
        }
        return lines;
    }

    /** Sets the entry shown under this label, as a player's click would. */
    @SuppressWarnings("unchecked")
    public void setValue(String label, Object value) {
        ((ModConfigSpec.ConfigValue<Object>) values().stream().filter(entry -> label(entry).equals(label))
                .findFirst().orElseThrow(() -> new IllegalArgumentException("no entry " + label))).set(value);
    }
}
