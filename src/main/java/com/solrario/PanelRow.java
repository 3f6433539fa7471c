package com.solrario;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/** One horizontal band inside a {@link PanelRenderer panel}: a plain line, a label followed by
 *  icon-or-text chips, and so on. Each row centers itself on the panel. */
interface PanelRow {
	/**
	 * Width and height are unscaled panel units; the panel adds padding and applies its size
	 * scale.
	 */
	int width(Font font);

	int height();

	/**
	 * centerX is the point to centre on; y is the top of the row.
	 */
	void render(GuiGraphics g, Font font, int centerX, int y);

	/** Anything that can draw itself at a point in GUI space and report its footprint. */
	interface ChipIcon {
		int size();

		void draw(GuiGraphics g, int x, int y);
	}

	/** One entry of a {@link ChipRow}; {@code suffix} renders after the chip in plain text. */
	record Chip(String text, ChipIcon icon, String suffix) {
		Chip(String text, ChipIcon icon) {
			this(text, icon, "");
		}
	}

	/** A label followed by chips, all drawn in the row's display mode (TEXT / EMBLEM / BOTH). */
	final class ChipRow implements PanelRow {
		private static final int LABEL_GAP = 3;
		private static final int CHIP_SPACING = 4;
		private static final int ICON_TEXT_GAP = 2;
		private static final int SUFFIX_GAP = 3;

		private final String label;
		private final List<Chip> chips;
		private final int color;
		private final SolraRioConfig.DisplayMode mode;

		ChipRow(String label, List<Chip> chips, int color, SolraRioConfig.DisplayMode mode) {
			this.label = label;
			this.chips = chips;
			this.color = color;
			this.mode = mode;
		}

		@Override
		public int width(Font font) {
			// Must advance exactly as render does, or the centred row drifts or overflows the box.
			// LABEL_GAP is counted even when there are no chips.
			int width = font.width(label) + LABEL_GAP;
			for (int i = 0; i < chips.size(); i++) {
				if (i > 0) width += CHIP_SPACING;
				width += chipWidth(font, chips.get(i));
			}
			return width;
		}

		@Override
		public int height() {
			return PanelRenderer.LINE_HEIGHT;
		}

		@Override
		public void render(GuiGraphics g, Font font, int centerX, int y) {
			// Starts half the measured width left of centre; integer division drops an odd pixel.
			int x = centerX - width(font) / 2;
			g.drawString(font, label, x, y, color, false);
			x += font.width(label) + LABEL_GAP;
			for (int i = 0; i < chips.size(); i++) {
				if (i > 0) x += CHIP_SPACING;
				Chip chip = chips.get(i);
				// A switch statement with no default: a new DisplayMode would draw nothing here,
				// while chipWidth's switch expression fails to compile until the new mode is
				// handled.
				switch (mode) {
					case TEXT -> {
						g.drawString(font, chip.text(), x, y, color, false);
						x += font.width(chip.text());
					}
					case EMBLEM -> {
						chip.icon().draw(g, x, y);
						x += chip.icon().size();
					}
					case BOTH -> {
						chip.icon().draw(g, x, y);
						x += chip.icon().size() + ICON_TEXT_GAP;
						g.drawString(font, chip.text(), x, y, color, false);
						x += font.width(chip.text());
					}
				}
				// An empty suffix adds neither gap nor text, matching chipWidth.
				if (!chip.suffix().isEmpty()) {
					x += SUFFIX_GAP;
					g.drawString(font, chip.suffix(), x, y, color, false);
					x += font.width(chip.suffix());
				}
			}
		}

		private int chipWidth(Font font, Chip chip) {
			int w = switch (mode) {
				case TEXT -> font.width(chip.text());
				case EMBLEM -> chip.icon().size();
				case BOTH -> chip.icon().size() + ICON_TEXT_GAP + font.width(chip.text());
			};
			if (!chip.suffix().isEmpty()) w += SUFFIX_GAP + font.width(chip.suffix());
			return w;
		}
	}

	final class TextRow implements PanelRow {
		private final String text;
		private final int color;
		private final float scale;

		TextRow(String text, int color) {
			this(text, color, 1f);
		}

		/** Extra scale layers on top of the panel's size. */
		TextRow(String text, int color, float scale) {
			this.text = text;
			this.color = color;
			this.scale = scale;
		}

		@Override
		public int width(Font font) {
			// Rounded to match the scaled drawing, e.g. a text width of 40 at scale 1.5 reports
			// 60.
			return Math.round(font.width(text) * scale);
		}

		@Override
		public int height() {
			// At scale 1.5 the row takes 15 units instead of 10, pushing later rows down by the
			// difference.
			return Math.round(PanelRenderer.LINE_HEIGHT * scale);
		}

		@Override
		public void render(GuiGraphics g, Font font, int centerX, int y) {
			// Unscaled text draws directly without touching the pose.
			if (scale == 1f) {
				g.drawCenteredString(font, text, centerX, y, color);
				return;
			}
			g.pose().pushPose();
			// Translate before scaling so centerX and y stay in panel units, then draw at the new
			// origin.
			g.pose().translate(centerX, y, 0);
			g.pose().scale(scale, scale, 1f);
			g.drawCenteredString(font, text, 0, 0, color);
			g.pose().popPose();
		}
	}

}
