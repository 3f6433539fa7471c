/*
 * Checks where PanelRenderer.layout places a panel for each position and size in the 640x360
 * window, how a second panel stacks after a first, and when ClientOverlay draws at all. Layout is
 * called directly with two fixed text rows; whole frames are checked through their fill draws, one
 * per panel in these frames.
 */
package com.solrario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.phys.EntityHitResult;
import org.junit.jupiter.api.Test;

/** J6: where and when the panels are drawn. */
class PanelPlacementTest {
    /**
     * Two rows; the ten-character first row sets the width.
     */
    private static final List<PanelRow> ROWS = List.of(new PanelRow.TextRow("abcdefghij", 0), new PanelRow.TextRow("x", 0));

    private static PanelRenderer.Box layout(Scene scene, SolraRioConfig.PanelPosition position,
            SolraRioConfig.PanelSize size, PanelRenderer.Box stackAfter) {
        return PanelRenderer.layout(scene.mc, scene.mc.font, ROWS, position, size, stackAfter);
    }

    @Test
    void bothPanelsDrawAtTheirAnchorsAndStackWhenSharingOne() {
        Scene scene = new Scene();
        scene.give(0, Scene.BALLS.getPokeBall());
        // With default settings the weakness panel is at TOP and drawn first, the catch panel at
        // RIGHT.
        List<GuiGraphics.Draw> boxes = Scene.draws(scene.frame(), "fill");
        assertEquals(2, boxes.size());
        assertEquals(10f, boxes.get(0).y());
        // Centred: the box midpoint is half of 640, within a pixel.
        assertEquals(320f, boxes.get(0).x() + boxes.get(0).width() / 2, 1f);
        // The right edge keeps a 10-pixel margin.
        assertEquals(630f, boxes.get(1).x() + boxes.get(1).width());

        scene.config.catchPanelPosition = SolraRioConfig.PanelPosition.TOP;
        boxes = Scene.draws(scene.frame(), "fill");
        // Sharing TOP, the catch panel sits 4 pixels below the weakness panel.
        assertEquals(boxes.get(0).y() + boxes.get(0).height() + 4, boxes.get(1).y());
    }

    @Test
    void eachAnchorSizeAndStackingDirection() {
        Scene scene = new Scene();
        // Widest row 60 + 2 * 5 padding; two rows 20 + 2 * 4 padding - 1 unused line gap.
        int w = 70;
        int h = 27;
        // Side and corner anchors keep a 10-pixel margin, while BOTTOM sits 72 above the bottom
        // edge.
        Map<SolraRioConfig.PanelPosition, int[]> expected = Map.of(
                SolraRioConfig.PanelPosition.TOP, new int[] {(640 - w) / 2, 10},
                SolraRioConfig.PanelPosition.BOTTOM, new int[] {(640 - w) / 2, 360 - 72 - h},
                SolraRioConfig.PanelPosition.LEFT, new int[] {10, (360 - h) / 2},
                SolraRioConfig.PanelPosition.RIGHT, new int[] {640 - 10 - w, (360 - h) / 2},
                SolraRioConfig.PanelPosition.TOP_LEFT, new int[] {10, 10},
                SolraRioConfig.PanelPosition.TOP_RIGHT, new int[] {640 - 10 - w, 10},
                SolraRioConfig.PanelPosition.BOTTOM_LEFT, new int[] {10, 360 - 10 - h},
                SolraRioConfig.PanelPosition.BOTTOM_RIGHT, new int[] {640 - 10 - w, 360 - 10 - h});
        expected.forEach((position, xy) -> {
            PanelRenderer.Box first = layout(scene, position, SolraRioConfig.PanelSize.M, null);
            assertEquals(xy[0], first.x(), position.name());
            assertEquals(xy[1], first.y(), position.name());
            PanelRenderer.Box second = layout(scene, position, SolraRioConfig.PanelSize.M, first);
            // Bottom anchors stack the second panel upward, all others downward, with a 4-pixel
            // gap.
            int stackedY = position.name().startsWith("BOTTOM") ? first.y() - 4 - h : first.y() + h + 4;
            assertEquals(stackedY, second.y(), position.name());
        });

        // XL gives 105 by 41, about 1.5 times the 70 by 27 panel at M.
        PanelRenderer.Box xl = layout(scene, SolraRioConfig.PanelPosition.TOP_LEFT, SolraRioConfig.PanelSize.XL, null);
        assertEquals(105, xl.scaledWidth());
        assertEquals(41, xl.scaledHeight());
        // S gives 53 by 20, placed with the same 10-pixel corner margin.
        PanelRenderer.Box small = layout(scene, SolraRioConfig.PanelPosition.BOTTOM_RIGHT, SolraRioConfig.PanelSize.S, null);
        assertEquals(640 - 10 - 53, small.x());
        assertEquals(360 - 10 - 20, small.y());
    }

    @Test
    void panelsLingerOneSecondAfterLookingAwayAndHideWithTheGui() throws InterruptedException {
        Scene scene = new Scene();
        // With no hit result nothing is drawn.
        scene.mc.hitResult = null;
        assertTrue(scene.frame().draws.isEmpty());

        scene.mc.hitResult = new EntityHitResult(scene.target);
        scene.mc.options.hideGui = true;
        assertTrue(scene.frame().draws.isEmpty());
        scene.mc.options.hideGui = false;
        assertFalse(scene.frame().draws.isEmpty());

        // Looking at an entity that is not a Pokemon keeps the last panels for about a second;
        // after 1.1 seconds nothing is drawn.
        scene.mc.hitResult = new EntityHitResult(scene.player);
        assertFalse(scene.frame().draws.isEmpty());
        Thread.sleep(1100);
        assertTrue(scene.frame().draws.isEmpty());
    }
}
