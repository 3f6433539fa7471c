package com.solrario;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

/**
 * Builds the catch-chance panel: one row per distinct Poké Ball type in the player's inventory
 * (main inventory + offhand), showing that ball's chance to catch the targeted Pokémon. The row matching
 * the held ball is highlighted; the best-chance ball is green.
 */
final class CatchOverlay {

    private static final int COLOR_NORMAL = 0xAAAAAA;
    private static final int COLOR_HELD = 0xFFFFFF;
    private static final int COLOR_BEST = 0x55FF55;

    private CatchOverlay() {
    }

    /**
     * Builds one chip row per owned ball type, showing each ball's icon and its catch chance.
     * Best-chance entries go green; the held ball is tagged and white. Returns empty when there is
     * no local player or no Poké Balls are owned.
     */
    static List<PanelRow> buildRows(Minecraft mc, PokemonEntity targetEntity, Pokemon cobblemon) {
        List<PanelRow> rows = new ArrayList<>();

        LocalPlayer player = mc.player;
        if (player == null) {
            return rows;
        }

        boolean excludeGuaranteed = SolraRioConfig.get().excludeGuaranteedBalls();

        // One entry per distinct ball type; keep the first item stack so the ball texture can be drawn.
        Map<PokeBall, ItemStack> owned = new LinkedHashMap<>();
        Inventory inventory = player.getInventory();
        // Main inventory is scanned before the offhand. If both hold the same ball type, the
        // main-inventory stack supplies the icon, and the LinkedHashMap keeps this scan order for
        // the rows.
        collectBalls(inventory.items, owned, excludeGuaranteed);
        collectBalls(inventory.offhand, owned, excludeGuaranteed);
        if (owned.isEmpty()) {
            return rows;
        }

        // Highlight the ball the player is currently holding in their main hand.
        PokeBall heldBall = null;
        ItemStack selected = inventory.getSelected();
        // Only the main-hand stack is checked. A held ball that was filtered out (e.g. an excluded
        // guaranteed ball) gets no tag.
        if (selected.getItem() instanceof PokeBallItem heldItem && owned.containsKey(heldItem.getPokeBall())) {
            heldBall = heldItem.getPokeBall();
        }

        // Compute every ball's chance first so the best-chance ball can be called out in green.
        Map<PokeBall, Integer> percentByBall = new LinkedHashMap<>();
        // Starts below any rounded percentage, so the first ball always sets it.
        int maxPercent = -1;
        for (PokeBall ball : owned.keySet()) {
            float chance = CatchRateCalculator.estimate(player, targetEntity, cobblemon, ball);
            // Rounded before comparing, so 0.444 and 0.436 both become 44 and both count as best.
            int percent = Math.round(chance * 100);
            percentByBall.put(ball, percent);
            maxPercent = Math.max(maxPercent, percent);
        }

        SolraRioConfig.DisplayMode mode = SolraRioConfig.get().catchDisplay();
        // Emit one chip row per ball, colored by whether it is the best or the held ball.
        for (Map.Entry<PokeBall, ItemStack> entry : owned.entrySet()) {
            PokeBall ball = entry.getKey();
            int percent = percentByBall.get(ball);
            // Ties are all marked best. The best color overrides the held color, but the held
            // label is still appended.
            boolean best = percent == maxPercent;
            boolean held = ball == heldBall;
            rows.add(ballRow(entry.getValue(), percent, held, best, mode));
        }
        return rows;
    }

    /**
     * Collects one entry per Poké Ball type from a stack list, optionally skipping guaranteed balls.
     */
    private static void collectBalls(
            NonNullList<ItemStack> stacks,
            Map<PokeBall, ItemStack> owned,
            boolean excludeGuaranteed
    ) {
        for (ItemStack stack : stacks) {
            if (stack.getItem() instanceof PokeBallItem ballItem) {
                PokeBall ball = ballItem.getPokeBall();
                if (excludeGuaranteed && ball.getCatchRateModifier().isGuaranteed()) {
                    continue;
                }
                // putIfAbsent keeps the first stack seen for each type; later stacks of the same
                // ball are ignored.
                owned.putIfAbsent(ball, stack);
            }
        }
    }

    /**
     * A chip row for one ball: a single chip whose label is the localized ball name
     * (via {@link ItemStack#getHoverName()}) and whose icon is the ball item itself, while its
     * value carries the chance.
     */
    private static PanelRow ballRow(
            ItemStack stack,
            int percent,
            boolean held,
            boolean best,
            SolraRioConfig.DisplayMode mode
    ) {
        int color = best ? COLOR_BEST : (held ? COLOR_HELD : COLOR_NORMAL);
        // e.g. "44% " plus the translated held label; rows that are not held show just "44%".
        String suffix = percent + "%" + (held ? " " + Lang.translate("solrario.overlay.held") : "");
        String name = stack.getHoverName().getString();
        PanelRow.Chip chip = new PanelRow.Chip(name, new BallChipIcon(stack), suffix);
        return new PanelRow.ChipRow("", List.of(chip), color, mode);
    }

    /**
     * Draws a Poké Ball {@link ItemStack} as a chip's leading icon, shrunk to 75% of its 16px size so
     * it sits proportionally next to the chip's text.
     */
    private static final class BallChipIcon implements PanelRow.ChipIcon {

        /**
         * 16 × 0.75 = 12, matching the scale applied in draw.
         */
        private static final int SIZE = 12; // 16px item at 0.75 scale

        private final ItemStack stack;

        BallChipIcon(ItemStack stack) {
            this.stack = stack;
        }

        @Override
        public int size() {
            return SIZE;
        }

        @Override
        public void draw(GuiGraphics graphics, int x, int y) {
            float scale = 0.75F;
            // push/pop keeps the translate and scale confined to this icon.
            graphics.pose().pushPose();
            // Nudge up by 1 so the smaller icon looks vertically centered against the text.
            graphics.pose().translate(x, y - 1, 0.0F);
            graphics.pose().scale(scale, scale, 1.0F);
            graphics.renderItem(stack, 0, 0);
            graphics.pose().popPose();
        }
    }
}
