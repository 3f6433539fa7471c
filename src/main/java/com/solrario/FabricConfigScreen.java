/*
 * Builds the Cloth Config settings screen with two categories, one for the weakness panel and one
 * for catch info. Each entry takes its starting value from the shared FabricConfig object, and its
 * save consumer writes back to the matching field. The builder's saving runnable then persists the
 * object through FabricConfig.save. Labels and tooltips are translation keys made from each
 * field's name.
 */
package com.solrario;

import java.util.Locale;
import java.util.function.Consumer;

import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import me.shedaniel.clothconfig2.api.ConfigEntryBuilder;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

final class FabricConfigScreen {

    private FabricConfigScreen() {}

    /**
     * Uses the shared instance rather than a copy, so saved entries change the same object that
     * SolraRioFabric passed to SolraRioConfig.init.
     */
    static Screen create(Screen parent) {
        FabricConfig config = FabricConfig.getInstance();
        ConfigBuilder builder = ConfigBuilder.create()
                .setParentScreen(parent)
                .setTitle(Component.translatable("solrario.configuration.title"))
                .setSavingRunnable(config::save);

        ConfigEntryBuilder entry = builder.entryBuilder();

        ConfigCategory weakness = builder.getOrCreateCategory(
                Component.translatable("solrario.configuration.category.weakness"));
        weakness.addEntry(bool(entry, "showName", config.showName, v -> config.showName = v));
        weakness.addEntry(bool(entry, "showTypes", config.showTypes, v -> config.showTypes = v));
        weakness.addEntry(bool(entry, "showMatchups", config.showMatchups, v -> config.showMatchups = v));
        // Display-mode entries take a fixed default: EMBLEM here and BOTH for catchDisplay, which
        // match the field initializers in FabricConfig. The position and size entries instead use
        // their current value as the default.
        weakness.addEntry(displayMode(entry, "matchupDisplay", config.matchupDisplay,
                SolraRioConfig.DisplayMode.EMBLEM, v -> config.matchupDisplay = v));
        weakness.addEntry(panelPosition(entry, "weaknessPanelPosition", config.weaknessPanelPosition,
                v -> config.weaknessPanelPosition = v));
        weakness.addEntry(panelSize(entry, "weaknessPanelSize", config.weaknessPanelSize,
                v -> config.weaknessPanelSize = v));

        ConfigCategory catchInfo = builder.getOrCreateCategory(
                Component.translatable("solrario.configuration.category.catch"));
        catchInfo.addEntry(bool(entry, "showCatchInfo", config.showCatchInfo, v -> config.showCatchInfo = v));
        catchInfo.addEntry(bool(entry, "excludeGuaranteedBalls", config.excludeGuaranteedBalls,
                v -> config.excludeGuaranteedBalls = v));
        catchInfo.addEntry(displayMode(entry, "catchDisplay", config.catchDisplay,
                SolraRioConfig.DisplayMode.BOTH, v -> config.catchDisplay = v));
        catchInfo.addEntry(panelPosition(entry, "catchPanelPosition", config.catchPanelPosition,
                v -> config.catchPanelPosition = v));
        catchInfo.addEntry(panelSize(entry, "catchPanelSize", config.catchPanelSize,
                v -> config.catchPanelSize = v));

        // Building the screen saves nothing; edits reach the config object and the file only when
        // the user saves.
        return builder.build();
    }

    /**
     * Reset-to-default restores the value the toggle had when this screen was built, not the
     * field's initial default.
     */
    private static AbstractConfigListEntry<?> bool(ConfigEntryBuilder entry, String key, boolean value,
            Consumer<Boolean> save) {
        // Key "showName" gives label key solrario.configuration.showName and tooltip key
        // solrario.configuration.showName.tooltip.
        return entry.startBooleanToggle(label(key), value)
                .setDefaultValue(value)
                .setTooltip(Component.translatable("solrario.configuration." + key + ".tooltip"))
                .setSaveConsumer(save::accept)
                .build();
    }

    private static AbstractConfigListEntry<?> displayMode(ConfigEntryBuilder entry, String key,
            SolraRioConfig.DisplayMode value, SolraRioConfig.DisplayMode defaultValue,
            Consumer<SolraRioConfig.DisplayMode> save) {
        // Option names are lowercased with Locale.ROOT, so BOTH always maps to
        // solrario.configuration.displayMode.both, whatever the user's locale.
        return entry.startEnumSelector(label(key), SolraRioConfig.DisplayMode.class, value)
                .setDefaultValue(defaultValue)
                .setEnumNameProvider(v -> Component.translatable(
                        "solrario.configuration.displayMode." + v.name().toLowerCase(Locale.ROOT)))
                .setTooltip(Component.translatable("solrario.configuration." + key + ".tooltip"))
                .setSaveConsumer(save::accept)
                .build();
    }

    private static AbstractConfigListEntry<?> panelPosition(ConfigEntryBuilder entry, String key,
            SolraRioConfig.PanelPosition value, Consumer<SolraRioConfig.PanelPosition> save) {
        // As in bool, reset returns to the position in effect when the screen opened. Option
        // labels follow the same lowercase scheme, so TOP gives
        // solrario.configuration.panelPosition.top.
        return entry.startEnumSelector(label(key), SolraRioConfig.PanelPosition.class, value)
                .setDefaultValue(value)
                .setEnumNameProvider(v -> Component.translatable(
                        "solrario.configuration.panelPosition." + v.name().toLowerCase(Locale.ROOT)))
                .setTooltip(Component.translatable("solrario.configuration." + key + ".tooltip"))
                .setSaveConsumer(save::accept)
                .build();
    }

    private static AbstractConfigListEntry<?> panelSize(ConfigEntryBuilder entry, String key,
            SolraRioConfig.PanelSize value, Consumer<SolraRioConfig.PanelSize> save) {
        // The pattern is the same for sizes: M becomes solrario.configuration.panelSize.m, and
        // reset returns to the size in effect when the screen opened.
        return entry.startEnumSelector(label(key), SolraRioConfig.PanelSize.class, value)
                .setDefaultValue(value)
                .setEnumNameProvider(v -> Component.translatable(
                        "solrario.configuration.panelSize." + v.name().toLowerCase(Locale.ROOT)))
                .setTooltip(Component.translatable("solrario.configuration." + key + ".tooltip"))
                .setSaveConsumer(save::accept)
                .build();
    }

    /**
     * This is the shared prefix for every entry label; tooltips add .tooltip to the same key.
     */
    private static Component label(String key) {
        return Component.translatable("solrario.configuration." + key);
    }
}
