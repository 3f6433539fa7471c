/*
 * Checks FabricConfig's JSON file by writing solrario.json under the config directory, clearing
 * the static instance by reflection and calling getInstance() again, as a game start would. Each
 * test ends by deleting the file and reloading, so the next starts from defaults.
 */
package com.solrario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import net.fabricmc.loader.api.FabricLoader;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** J7: config/solrario.json in the game directory (target/gamedir in the tests). */
class FabricConfigTest {
    private static final Path FILE = FabricLoader.getInstance().getConfigDir().resolve("solrario.json");

    /** Drops the loaded instance, so the next getInstance() reads the file as at game start. */
    static FabricConfig reload() throws ReflectiveOperationException {
        var instance = FabricConfig.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Nulls the private static field; getInstance() then builds a new instance from whatever
        // file exists.
        instance.set(null, null);
        return FabricConfig.getInstance();
    }

    private static FabricConfig load(String json) throws Exception {
        // Creates the config directory first, as a fresh run may not have one.
        Files.createDirectories(FILE.getParent());
        Files.writeString(FILE, json);
        return reload();
    }

    @AfterEach
    void removeFile() throws Exception {
        Files.deleteIfExists(FILE);
        // Reloading after the delete leaves a default singleton for the next test.
        reload();
    }

    private static void assertDefaults(FabricConfig config) {
        // These defaults are what every fallback case must match.
        assertTrue(config.showName && config.showTypes && config.showMatchups && config.showCatchInfo
                && config.excludeGuaranteedBalls);
        assertEquals(SolraRioConfig.DisplayMode.EMBLEM, config.matchupDisplay);
        assertEquals(SolraRioConfig.PanelPosition.TOP, config.weaknessPanelPosition);
        assertEquals(SolraRioConfig.PanelSize.M, config.weaknessPanelSize);
        assertEquals(SolraRioConfig.DisplayMode.BOTH, config.catchDisplay);
        assertEquals(SolraRioConfig.PanelPosition.RIGHT, config.catchPanelPosition);
        assertEquals(SolraRioConfig.PanelSize.M, config.catchPanelSize);
    }

    @Test
    void missingEmptyOrCorruptFileGivesDefaults() throws Exception {
        Files.deleteIfExists(FILE);
        assertDefaults(reload());
        assertDefaults(load(""));
        // Truncated JSON and a top-level array both fall back to defaults without throwing.
        assertDefaults(load("{\"showName\": fals"));
        assertDefaults(load("[1, 2]"));
    }

    @Test
    void partialFileKeepsDefaultsForMissingKeysAndNullOrUnknownEnums() throws Exception {
        // A null matchupDisplay and the unknown values MIDDLE and XXL keep their defaults; only
        // the two valid keys take effect.
        FabricConfig config = load("{\"showName\": false, \"catchPanelPosition\": \"LEFT\", \"matchupDisplay\": null,"
                + " \"weaknessPanelPosition\": \"MIDDLE\", \"catchPanelSize\": \"XXL\"}");
        assertFalse(config.showName);
        assertEquals(SolraRioConfig.PanelPosition.LEFT, config.catchPanelPosition);
        // Putting the two changed fields back shows every other field stayed at its default.
        config.showName = true;
        config.catchPanelPosition = SolraRioConfig.PanelPosition.RIGHT;
        assertDefaults(config);
    }

    @Test
    void saveRewritesTheFileThatTheNextStartLoads() throws Exception {
        FabricConfig config = reload();
        config.excludeGuaranteedBalls = false;
        config.catchDisplay = SolraRioConfig.DisplayMode.TEXT;
        config.weaknessPanelSize = SolraRioConfig.PanelSize.XL;
        // save() writes the file that reload() then reads as the next start would.
        config.save();

        FabricConfig loaded = reload();
        assertFalse(loaded.excludeGuaranteedBalls);
        assertEquals(SolraRioConfig.DisplayMode.TEXT, loaded.catchDisplay);
        assertEquals(SolraRioConfig.PanelSize.XL, loaded.weaknessPanelSize);
        // A field left untouched before saving comes back at its default.
        assertTrue(loaded.showName);
    }
}
