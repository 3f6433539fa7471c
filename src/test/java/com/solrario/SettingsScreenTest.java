/*
 * Opens each loader's settings screen as its Config button would, through the Mod Menu factory on
 * Fabric and the container's IConfigScreenFactory on NeoForge. It reads the screen's entry lines,
 * changes values through the screen and checks that the config, the Fabric file and the next Scene
 * frame follow. Each screen test restores its changes in a finally block, and the last test reruns
 * both under a Turkish default locale.
 */
package com.solrario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.util.List;
import java.util.Locale;
import me.shedaniel.clothconfig2.gui.ClothConfigScreen;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

/** J8 and J9: each loader's settings screen, opened from its Config button, and the next frame. */
class SettingsScreenTest {

    private static String label(String key) {
        return Lang.translate("solrario.configuration." + key);
    }

    /**
     * Exactly 11 lines must contain the label: value separator, and none may still contain the
     * solrario. prefix of the translation keys.
     */
    private static void assertTranslated(List<String> entries) {
        assertEquals(11, entries.stream().filter(line -> line.contains(": ")).count(), entries.toString());
        assertTrue(entries.stream().noneMatch(line -> line.contains("solrario.")), entries.toString());
    }

    @Test
    void fabricScreenSavesFieldsAndFileAndTheNextFrameFollows() throws Exception {
        Scene scene = new Scene();
        scene.give(0, Scene.BALLS.getPokeBall());
        FabricConfig config = FabricConfigTest.reload();
        SolraRioConfig.init(config);
        ClothConfigScreen screen = (ClothConfigScreen) new FabricModMenuIntegration().getModConfigScreenFactory()
                .create(null);
        List<String> entries = screen.listEntries();
        assertTranslated(entries);
        assertEquals(2, entries.stream().filter(line -> line.startsWith("[")).count());
        assertTrue(entries.contains("  " + label("catchPanelPosition") + ": Right ("
                + Lang.translate("solrario.configuration.catchPanelPosition.tooltip") + ")"), entries.toString());

        // Nothing is asserted until after save, because an entry's setValue only stores the value
        // and its save consumer applies it.
        screen.setValue(label("showCatchInfo"), false);
        screen.setValue(label("matchupDisplay"), SolraRioConfig.DisplayMode.TEXT);
        screen.save();
        try {
            assertFalse(config.showCatchInfo);
            String file = Files.readString(FabricLoader.getInstance().getConfigDir().resolve("solrario.json"));
            assertTrue(file.contains("\"matchupDisplay\": \"TEXT\""), file);

            // In TEXT mode the match-up groups come out as text rows such as Immune Ground, and
            // with catch info off no line may contain a percent sign.
            List<String> lines = Scene.lines(scene.frame());
            assertTrue(lines.contains("Immune Ground"), lines.toString());
            assertTrue(lines.stream().noneMatch(line -> line.contains("%")), lines.toString());
        } finally {
            // Runs even after a failed check: the written file is deleted and the config reloaded,
            // so later tests do not see these values.
            Files.delete(FabricLoader.getInstance().getConfigDir().resolve("solrario.json"));
            FabricConfigTest.reload();
        }
    }

    @Test
    void neoForgeScreenSetsLiveValuesThatTheNextFrameReads() {
        Scene scene = new Scene();
        scene.give(0, Scene.BALLS.getPokeBall());
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(SolraRioNeoForge.MODID);
        new SolraRioNeoForge(modBus, container);
        modBus.register(NeoForgeClientSetup.class);
        modBus.post(new FMLClientSetupEvent());
        // The factory is fetched only after the mod constructor and the posted FMLClientSetupEvent
        // have run on this bus; orElseThrow fails the test if none was registered by then.
        ConfigurationScreen screen = (ConfigurationScreen) container.getCustomExtension(IConfigScreenFactory.class)
                .orElseThrow().createScreen(container, null);
        List<String> entries = screen.listEntries();
        assertTranslated(entries);
        assertTrue(entries.stream().anyMatch(line -> line.startsWith(label("matchupDisplay") + ": Emblem (default Emblem; "
                + "How the weakness/resistance/immunity types are displayed.")), entries.toString());

        // No save call follows: both values are read back at once, so the screen must apply them
        // live.
        screen.setValue(label("catchPanelPosition"), NeoForgeConfig.PanelPosition.TOP_LEFT);
        screen.setValue(label("showName"), false);
        try {
            assertEquals(SolraRioConfig.PanelPosition.TOP_LEFT, NeoForgeConfig.VALUES.catchPanelPosition());
            GuiGraphics frame = scene.frame();
            assertEquals(10f, Scene.draws(frame, "fill").get(1).x());
            assertFalse(Scene.lines(frame).contains("Testmon"), Scene.lines(frame).toString());
        } finally {
            // NeoForgeConfig.VALUES is static and shared, so both values are set back for later
            // tests.
            screen.setValue(label("catchPanelPosition"), NeoForgeConfig.PanelPosition.RIGHT);
            screen.setValue(label("showName"), true);
        }
    }

    @Test
    void optionNamesStayTranslatedUnderATurkishSystemLocale() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("tr-TR"));
        try {
            fabricScreenSavesFieldsAndFileAndTheNextFrameFollows();
            neoForgeScreenSetsLiveValuesThatTheNextFrameReads();
            assertEquals("Ice", PType.ICE.localizedName());
        } finally {
            // The default locale is JVM-wide, so it is put back even when a check fails.
            Locale.setDefault(locale);
        }
    }
}
