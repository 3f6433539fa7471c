/*
 * Checks the catch-chance panel by building a Scene, switching off the name, type and matchup rows
 * so only that panel draws, then rendering one frame and reading its recorded draws back as text
 * lines, icon draws and colours. Each test puts balls in inventory slots and compares the
 * resulting rows.
 */
package com.solrario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.item.PokeBallItem;
import java.util.List;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J4: the catch-chance panel, one row per kind of ball carried. */
class CatchOverlayTest {
    private Scene scene;

    /**
     * Runs before each test on a fresh Scene, so the target sits at 40 of 100 HP and every other
     * setting keeps its default.
     */
    @BeforeEach
    void onlyTheCatchPanel() {
        scene = new Scene();
        scene.pokemon.setHealth(40, 100);
        scene.config.showName = false;
        scene.config.showTypes = false;
        scene.config.showMatchups = false;
    }

    @Test
    void oneRowPerBallKindMainInventoryThenOffhandBestGreenHeldTagged() {
        scene.give(0, Scene.BALLS.getGreatBall());
        scene.give(1, Scene.BALLS.getUltraBall());
        scene.give(2, Scene.BALLS.getMasterBall());
        // The second Great Ball adds no row, since rows are one per ball kind, and the Master Ball
        // is left out because excludeGuaranteedBalls defaults to true.
        scene.give(3, Scene.BALLS.getGreatBall());
        scene.player.getInventory().offhand.set(0, new ItemStack(new PokeBallItem(Scene.BALLS.getDuskBall())));
        GuiGraphics frame = scene.frame();

        assertEquals(List.of("Great Ball 17% (held)", "Ultra Ball 22%", "Dusk Ball 13%"), Scene.lines(frame));
        assertEquals(3, Scene.draws(frame, "item").size());
        // The Ultra Ball has the highest chance, so it gets the best colour; the held Great Ball
        // is white and the remaining Dusk Ball grey.
        assertEquals(0x55FF55, Scene.colorOf(frame, "22%"));
        assertEquals(0xFFFFFF, Scene.colorOf(frame, "17% (held)"));
        assertEquals(0xAAAAAA, Scene.colorOf(frame, "13%"));
    }

    @Test
    void tiesAreAllBestAndAGuaranteedBallCountsOnlyWhenNotExcluded() {
        scene.give(0, Scene.BALLS.getMasterBall());
        scene.give(1, Scene.BALLS.getPokeBall());
        scene.give(2, Scene.BALLS.getRepeatBall());
        // TEXT mode writes ball names with no icons, so no item draws are expected.
        scene.config.catchDisplay = SolraRioConfig.DisplayMode.TEXT;
        GuiGraphics frame = scene.frame();
        assertEquals(List.of("Poke Ball 13%", "Repeat Ball 13%"), Scene.lines(frame));
        // Poke Ball and Repeat Ball tie at 13%, and a tie gives both the best colour.
        assertEquals(0x55FF55, Scene.colorOf(frame, "Poke Ball"));
        assertEquals(0x55FF55, Scene.colorOf(frame, "Repeat Ball"));
        assertTrue(Scene.draws(frame, "item").isEmpty());

        scene.config.excludeGuaranteedBalls = false;
        scene.config.catchDisplay = SolraRioConfig.DisplayMode.EMBLEM;
        frame = scene.frame();
        // Once guaranteed balls count, the Master Ball in selected slot 0 is the only best row,
        // and EMBLEM mode leaves the names out of the text.
        assertEquals(List.of("100% (held)", "13%", "13%"), Scene.lines(frame));
        assertEquals(0x55FF55, Scene.colorOf(frame, "100% (held)"));
        assertEquals(0xAAAAAA, Scene.colorOf(frame, "13%"));
    }

    @Test
    void noBallsNoPanel() {
        // With no balls carried and the other rows off, nothing at all is drawn.
        assertTrue(scene.frame().draws.isEmpty());
    }
}
