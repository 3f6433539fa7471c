/*
 * Renders the match-up panel through Scene frames under several settings, checking its text rows
 * and the atlas cells of its emblem draws, then checks TypeChart's dual-type products directly.
 */
package com.solrario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import org.junit.jupiter.api.Test;

/** J3: the type match-up panel, and the type chart behind it. */
class WeaknessOverlayTest {

    @Test
    void panelShowsNameTypesAndEachMatchupGroupWithEmblems() {
        Scene scene = new Scene();
        scene.config.showCatchInfo = false;
        GuiGraphics frame = scene.frame();
        // For Water / Flying, Electric hits both types for 2 × 2 = 4x, and Grass is absent because
        // Water's 2 and Flying's 1/2 cancel to 1.
        assertEquals(List.of("Testmon", "Water / Flying", "4x", "2x", "1/2", "Immune"), Scene.lines(frame));
        // Electric (atlas cell 4) for 4x, Rock (12) for 2x, then Fire, Water, Fighting, Bug, Steel, then Ground.
        assertEquals(List.of(144, 432, 36, 72, 216, 396, 576, 288), Scene.draws(frame, "blit").stream()
                .map(draw -> Integer.parseInt(draw.what().replaceAll(".* cell (\\d+),0", "$1"))).toList());
    }

    @Test
    void settingsChooseRowsAndHowTypesAreShown() {
        Scene scene = new Scene("grass", "fire", 45);
        scene.config.showCatchInfo = false;
        scene.config.showName = false;
        scene.config.matchupDisplay = SolraRioConfig.DisplayMode.TEXT;
        GuiGraphics frame = scene.frame();
        // For Grass / Fire, Grass is halved by both types, 1/2 × 1/2 = 1/4, while Water's 2 on
        // Fire and 1/2 on Grass cancel out.
        assertEquals(List.of("Grass / Fire", "2x Poison Flying Rock", "1/2 Electric Steel Fairy", "1/4 Grass"),
                Scene.lines(frame));
        assertTrue(Scene.draws(frame, "blit").isEmpty());

        scene.config.showTypes = false;
        scene.config.matchupDisplay = SolraRioConfig.DisplayMode.BOTH;
        frame = scene.frame();
        assertEquals("2x Poison Flying Rock", Scene.lines(frame).get(0));
        // Seven emblems: three 2x types, three 1/2 types and one 1/4 type, with no type line above
        // them.
        assertEquals(7, Scene.draws(frame, "blit").size());

        scene.config.showMatchups = false;
        assertTrue(scene.frame().draws.isEmpty());
    }

    @Test
    void unknownPrimaryTypeShowsNoPanel() {
        Scene scene = new Scene("shadow", "fire", 45);
        scene.config.showCatchInfo = false;
        assertTrue(scene.frame().draws.isEmpty());
    }

    @Test
    void dualTypesMultiplyIncludingImmunity() {
        assertEquals(4.0, TypeChart.multiplier(PType.GROUND, PType.FIRE, PType.STEEL));
        assertEquals(0.25, TypeChart.multiplier(PType.FIGHTING, PType.POISON, PType.FLYING));
        assertEquals(0.0, TypeChart.multiplier(PType.ELECTRIC, PType.WATER, PType.GROUND));
        assertEquals(0.5, TypeChart.multiplier(PType.WATER, PType.WATER, null));
    }
}
