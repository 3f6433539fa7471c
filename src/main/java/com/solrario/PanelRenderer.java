package com.solrario;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * Measures, positions and draws a panel: a semi-translucent box auto-sized to fit its rows, anchored
 * against a screen edge. The box is wide enough for the widest row, and each {@link PanelRow} draws
 * itself centered on the box. Panels report their screen space as a {@link Box} so a second panel can
 * stack next to the first instead of overlapping it.
 */
final class PanelRenderer {
	static final int LINE_HEIGHT = 10;

	private static final int BACKGROUND_COLOR = 0x80000000;
	private static final int PADDING_X = 5;
	private static final int PADDING_Y = 4;
	private static final int EDGE_MARGIN = 10;
	private static final int HOTBAR_CLEARANCE = 72;
	private static final int PANEL_GAP = 4;

	private PanelRenderer() {}

	/** Screen footprint of a drawn panel, already including its size scale. */
	record Box(int x, int y, int width, int height, int scaledWidth, int scaledHeight, float scale) {}

	/** Measures and positions a panel without drawing it, so a second panel can stack after it. */
	static Box layout(Minecraft mc, Font font, List<PanelRow> rows,
					  SolraRioConfig.PanelPosition position, SolraRioConfig.PanelSize size,
					  /* nullable */ Box stackAfter) {
		int width = 0;
		int height = 0;
		for (PanelRow row : rows) {
			width = Math.max(width, row.width(font));
			height += row.height();
		}
		width += PADDING_X * 2;
		// Rows reserve LINE_HEIGHT each, but the last line's text is only font.lineHeight tall, so
		// the unused gap is trimmed. E.g. two rows with lineHeight 9: 20 + 8 - 1 = 27.
		height += PADDING_Y * 2 - (LINE_HEIGHT - font.lineHeight);

		// width and height stay unscaled for drawing inside the scaled pose; the scaled sizes
		// place the box on screen. E.g. a width of 80 at scale 1.5 becomes 120.
		float scale = size.scale;
		int scaledWidth = Math.round(width * scale);
		int scaledHeight = Math.round(height * scale);
		int screenW = mc.getWindow().getGuiScaledWidth();
		int screenH = mc.getWindow().getGuiScaledHeight();
		boolean stack = stackAfter != null;

		int x;
		int y;
		// Top and side anchors put a stacked panel below stackAfter; bottom anchors put it above,
		// so stacks grow away from their edge.
		switch (position) {
			case LEFT -> {
				x = EDGE_MARGIN;
				y = stack ? stackAfter.y + stackAfter.scaledHeight + PANEL_GAP : (screenH - scaledHeight) / 2;
			}
			case RIGHT -> {
				x = screenW - EDGE_MARGIN - scaledWidth;
				y = stack ? stackAfter.y + stackAfter.scaledHeight + PANEL_GAP : (screenH - scaledHeight) / 2;
			}
			case TOP_LEFT -> {
				x = EDGE_MARGIN;
				y = stack ? stackAfter.y + stackAfter.scaledHeight + PANEL_GAP : EDGE_MARGIN;
			}
			case TOP_RIGHT -> {
				x = screenW - EDGE_MARGIN - scaledWidth;
				y = stack ? stackAfter.y + stackAfter.scaledHeight + PANEL_GAP : EDGE_MARGIN;
			}
			// Bottom-centre sits HOTBAR_CLEARANCE up to stay clear of the hotbar; bottom corners
			// only keep EDGE_MARGIN.
			case BOTTOM -> {
				x = (screenW - scaledWidth) / 2;
				y = stack ? stackAfter.y - PANEL_GAP - scaledHeight : screenH - HOTBAR_CLEARANCE - scaledHeight;
			}
			case BOTTOM_LEFT -> {
				x = EDGE_MARGIN;
				y = stack ? stackAfter.y - PANEL_GAP - scaledHeight : screenH - EDGE_MARGIN - scaledHeight;
			}
			case BOTTOM_RIGHT -> {
				x = screenW - EDGE_MARGIN - scaledWidth;
				y = stack ? stackAfter.y - PANEL_GAP - scaledHeight : screenH - EDGE_MARGIN - scaledHeight;
			}
			// TOP lands here: centred horizontally, EDGE_MARGIN from the top.
			default -> {
				x = (screenW - scaledWidth) / 2;
				y = stack ? stackAfter.y + stackAfter.scaledHeight + PANEL_GAP : EDGE_MARGIN;
			}
		}

		return new Box(x, y, width, height, scaledWidth, scaledHeight, scale);
	}

	/** Draws a panel into a laid-out {@link Box}. */
	static void draw(GuiGraphics g, Font font, List<PanelRow> rows, Box box) {
		// Translate before scale, so box.x and box.y stay in screen units while the contents scale
		// from the box's top-left corner. popPose restores the pose for the rest of the HUD.
		g.pose().pushPose();
		g.pose().translate(box.x, box.y, 0);
		g.pose().scale(box.scale, box.scale, 1f);
		g.fill(0, 0, box.width, box.height, BACKGROUND_COLOR);

		// Unscaled panel units, because the pose already applies the scale.
		int centerX = box.width / 2;
		int lineY = PADDING_Y;
		for (PanelRow row : rows) {
			row.render(g, font, centerX, lineY);
			lineY += row.height();
		}
		g.pose().popPose();
	}

}
