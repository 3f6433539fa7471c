/*
 * Keeps the mod's display settings in one lazily created object backed by a pretty-printed JSON
 * file in the Fabric config directory. getInstance loads the file once and falls back to the field
 * defaults when the file is missing, empty or unparsable; enum fields that come back null are then
 * repaired. save writes the current fields back. The same object serves as the
 * SolraRioConfig.Values read elsewhere and is edited in place by the config screen.
 */
package com.solrario;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

final class FabricConfig implements SolraRioConfig.Values {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Resolved once, when the class loads. Gson skips static fields, so this, GSON and instance
     * never appear in the file.
     */
    private static final Path PATH = FabricLoader.getInstance().getConfigDir().resolve("solrario.json");
    private static FabricConfig instance;

    /**
     * The field initializers are the defaults. Gson builds the object through the implicit
     * no-argument constructor, so keys absent from the file keep these values.
     */
    boolean showName = true;
    boolean showTypes = true;
    boolean showMatchups = true;
    SolraRioConfig.DisplayMode matchupDisplay = SolraRioConfig.DisplayMode.EMBLEM;
    SolraRioConfig.PanelPosition weaknessPanelPosition = SolraRioConfig.PanelPosition.TOP;
    SolraRioConfig.PanelSize weaknessPanelSize = SolraRioConfig.PanelSize.M;

    boolean showCatchInfo = true;
    boolean excludeGuaranteedBalls = true;
    SolraRioConfig.DisplayMode catchDisplay = SolraRioConfig.DisplayMode.BOTH;
    SolraRioConfig.PanelPosition catchPanelPosition = SolraRioConfig.PanelPosition.RIGHT;
    SolraRioConfig.PanelSize catchPanelSize = SolraRioConfig.PanelSize.M;

    /**
     * Synchronized so that concurrent first calls read the file only once. Every later call
     * returns the same mutable object.
     */
    static synchronized FabricConfig getInstance() {
        if (instance == null) {
            instance = load();
        }
        return instance;
    }

    private static FabricConfig load() {
        if (Files.exists(PATH)) {
            try (Reader reader = Files.newBufferedReader(PATH, StandardCharsets.UTF_8)) {
                // Gson returns null for an empty file, which drops through to a fresh default
                // object.
                FabricConfig loaded = GSON.fromJson(reader, FabricConfig.class);
                if (loaded != null) {
                    loaded.fillMissingDefaults();
                    return loaded;
                }
            } catch (IOException | RuntimeException e) {
                // Unreadable or corrupt config — fall back to defaults.
            }
        }

        // Reached when the file is missing or empty, or when reading or parsing threw.
        return new FabricConfig();
    }

    /** Enum fields written as null or with unknown names in the file come back
     *  null from Gson, so re-apply their defaults. */
    private void fillMissingDefaults() {
        if (matchupDisplay == null) {
            matchupDisplay = SolraRioConfig.DisplayMode.EMBLEM;
        }
        if (weaknessPanelPosition == null) {
            weaknessPanelPosition = SolraRioConfig.PanelPosition.TOP;
        }
        if (weaknessPanelSize == null) {
            weaknessPanelSize = SolraRioConfig.PanelSize.M;
        }
        if (catchDisplay == null) {
            catchDisplay = SolraRioConfig.DisplayMode.BOTH;
        }
        if (catchPanelPosition == null) {
            catchPanelPosition = SolraRioConfig.PanelPosition.RIGHT;
        }
        if (catchPanelSize == null) {
            catchPanelSize = SolraRioConfig.PanelSize.M;
        }
    }

    /**
     * Overwrites the whole file with every current field, creating the config directory first. An
     * I/O error is not reported, and the in-memory values stay in use.
     */
    void save() {
        try {
            Files.createDirectories(PATH.getParent());
            try (Writer writer = Files.newBufferedWriter(PATH, StandardCharsets.UTF_8)) {
                GSON.toJson(this, writer);
            }
        } catch (IOException e) {
            // Unwritable config dir — keep running with in-memory values.
        }
    }

    /**
     * The accessors read the fields live, so later edits to this object show on the next call.
     */
    @Override
    public boolean showName() {
        return showName;
    }

    @Override
    public boolean showTypes() {
        return showTypes;
    }

    @Override
    public boolean showMatchups() {
        return showMatchups;
    }

    @Override
    public SolraRioConfig.DisplayMode matchupDisplay() {
        return matchupDisplay;
    }

    @Override
    public SolraRioConfig.PanelPosition weaknessPanelPosition() {
        return weaknessPanelPosition;
    }

    @Override
    public SolraRioConfig.PanelSize weaknessPanelSize() {
        return weaknessPanelSize;
    }

    @Override
    public boolean showCatchInfo() {
        return showCatchInfo;
    }

    @Override
    public boolean excludeGuaranteedBalls() {
        return excludeGuaranteedBalls;
    }

    @Override
    public SolraRioConfig.DisplayMode catchDisplay() {
        return catchDisplay;
    }

    @Override
    public SolraRioConfig.PanelPosition catchPanelPosition() {
        return catchPanelPosition;
    }

    @Override
    public SolraRioConfig.PanelSize catchPanelSize() {
        return catchPanelSize;
    }
}
