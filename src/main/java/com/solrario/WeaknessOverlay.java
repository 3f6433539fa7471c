/*
 * Turns a battler's typing into display rows for the info panel. It maps the battler's Cobblemon
 * types to PType, runs every attacking type through TypeChart.multiplier, and sorts each attacker
 * into a bucket by its exact multiplier. It then appends rows as the config allows: name, type
 * line, and then the match-up groups in the order 4x, 2x, half, quarter, immune. Neutral attackers
 * are never shown. Each non-empty bucket becomes a ChipRow, and each chip's icon is drawn from a
 * sprite sheet of type icons.
 */
package com.solrario;

import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

/**
 * Builds the in-game overlay {@link PanelRow}s for the type info panel:
 * optional name and type lines plus the weakness / resistance / immunity
 * match-ups, derived from the type chart and the battler's actual
 * typing (including dual types).
 */
final class WeaknessOverlay {
    private static final int COLOR_NAME = 0xFFFFFF;
    private static final int COLOR_TYPES = 0xAAAAAA;
    private static final int COLOR_4X = 0xFF5555;
    private static final int COLOR_2X = 0xFFAA55;
    private static final int COLOR_HALF = 0x88DD88;
    private static final int COLOR_QUARTER = 0x55AA55;
    private static final int COLOR_IMMUNE = 0x66CCFF;

    /**
     * The sheet is one row of square icons: 648 / 36 = 18 cells, and each type's atlasIndex picks
     * its cell.
     */
    private static final ResourceLocation TYPES_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("cobblemon", "textures/gui/types.png");
    private static final int ATLAS_ICON_SIZE = 36;
    private static final int ATLAS_WIDTH = 648;
    /**
     * Icons are drawn 10 px on screen, scaled down from the 36 px sheet cells.
     */
    private static final int ICON_SIZE = 10;
    /**
     * These scales make the name slightly larger and the type line slightly smaller than normal
     * text.
     */
    private static final float NAME_SCALE = 1.15F;
    private static final float TYPES_SCALE = 0.85F;

    private WeaknessOverlay() {
    }

    /** Builds the full set of overlay rows for this battler, or empty if its primary type is unknown. */
    static List<PanelRow> buildRows(Pokemon cobblemon) {
        // When the primary type is unknown, the caller gets an empty list rather than null.
        List<PanelRow> rows = new ArrayList<>();
        PType type1 = PType.fromCobblemon(cobblemon.getPrimaryType());
        // A null secondary type is treated as single-typed, both by TypeChart.multiplier and by
        // the type line below.
        PType type2 = PType.fromCobblemon(cobblemon.getSecondaryType());
        if (type1 == null) {
            return rows;
        }

        List<PType> quad = new ArrayList<>();
        List<PType> doubleEffective = new ArrayList<>();
        List<PType> half = new ArrayList<>();
        List<PType> quarter = new ArrayList<>();
        List<PType> immune = new ArrayList<>();
        // The order of PType.values() sets the order of chips within each group.
        for (PType attacker : PType.values()) {
            double multiplier = TypeChart.multiplier(attacker, type1, type2);
            // Exact == comparison works here because TypeChart products are exact powers of two. A
            // multiplier of 1.0 matches no branch, so neutral attackers are dropped.
            if (multiplier == 4.0) {
                quad.add(attacker);
            } else if (multiplier == 2.0) {
                doubleEffective.add(attacker);
            } else if (multiplier == 0.5) {
                half.add(attacker);
            } else if (multiplier == 0.25) {
                quarter.add(attacker);
            } else if (multiplier == 0.0) {
                immune.add(attacker);
            }
        }

        // The config is read once, so every toggle below comes from the same values.
        SolraRioConfig.Values config = SolraRioConfig.get();

        if (config.showName()) {
            rows.add(new PanelRow.TextRow(cobblemon.getDisplayName(false).getString(), COLOR_NAME, NAME_SCALE));
        }
        if (config.showTypes()) {
            // A dual type is shown as, for example, "Fire / Flying".
            String typesLine = type2 == null
                    ? type1.localizedName()
                    : type1.localizedName() + " / " + type2.localizedName();
            rows.add(new PanelRow.TextRow(typesLine, COLOR_TYPES, TYPES_SCALE));
        }

        if (config.showMatchups()) {
            // All five groups share one display mode.
            SolraRioConfig.DisplayMode mode = config.matchupDisplay();
            addGroup(rows, Lang.translate("solrario.overlay.weak4x"), quad, COLOR_4X, mode);
            addGroup(rows, Lang.translate("solrario.overlay.weak2x"), doubleEffective, COLOR_2X, mode);
            addGroup(rows, Lang.translate("solrario.overlay.resistHalf"), half, COLOR_HALF, mode);
            addGroup(rows, Lang.translate("solrario.overlay.resistQuarter"), quarter, COLOR_QUARTER, mode);
            addGroup(rows, Lang.translate("solrario.overlay.immune"), immune, COLOR_IMMUNE, mode);
        }
        return rows;
    }

    private static void addGroup(List<PanelRow> rows, String label, List<PType> types, int color,
                                 SolraRioConfig.DisplayMode mode) {
        // An empty bucket adds nothing, so a label never appears without chips.
        if (types.isEmpty()) {
            return;
        }
        // One chip is made per type, in bucket order, each with its localized name and icon.
        List<PanelRow.Chip> chips = new ArrayList<>(types.size());
        for (PType type : types) {
            chips.add(new PanelRow.Chip(type.localizedName(), new TypeChipIcon(type)));
        }
        rows.add(new PanelRow.ChipRow(label, chips, color, mode));
    }

    /** A type icon blitted from the Cobblemon type sheet at {@link #ICON_SIZE}. */
    private static final class TypeChipIcon implements PanelRow.ChipIcon {
        private final PType type;

        TypeChipIcon(PType type) {
            this.type = type;
        }

        @Override
        public int size() {
            return ICON_SIZE;
        }

        @Override
        public void draw(GuiGraphics graphics, int x, int y) {
            // The scale is 10 / 36 ≈ 0.278, which shrinks a 36 px cell to 10 px.
            float scale = ICON_SIZE / (float) ATLAS_ICON_SIZE;
            graphics.pose().pushPose();
            // The translate comes before the scale so the unscaled x and y place the icon. The y -
            // 1 raises it one pixel.
            graphics.pose().translate(x, y - 1, 0.0F);
            graphics.pose().scale(scale, scale, 1.0F);
            // The source u is atlasIndex × 36 with v = 0. For example, atlasIndex 2 reads the
            // 36×36 region starting at u = 72 of the 648×36 texture.
            graphics.blit(TYPES_TEXTURE, 0, 0, type.atlasIndex * ATLAS_ICON_SIZE, 0.0F,
                    ATLAS_ICON_SIZE, ATLAS_ICON_SIZE, ATLAS_WIDTH, ATLAS_ICON_SIZE);
            // Popping restores the pose, so later rendering is not translated or scaled.
            graphics.pose().popPose();
        }
    }
}
