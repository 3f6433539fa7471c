package com.solrario;

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokemon.Pokemon;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.phys.EntityHitResult;

/**
 * Orchestrator for the overlay: resolves the targeted/recently-targeted Cobblemon, then builds
 * and displays its two panels via {@link WeaknessOverlay} (type matchups) and {@link CatchOverlay}
 * (catch chance by ball), each positioned and sized by the config.
 */
public final class ClientOverlay {

    /** How long the last target stays shown once the player looks away. */
    private static final long LINGER_MILLIS = 1000L;

    private static PokemonEntity lastCobblemonEntity;
    private static long lastSeenAtMillis;

    private ClientOverlay() {
    }

    public static void render(GuiGraphics graphics) {
        // Advance the battle-turn tracker first; it no-ops until the battle changes.
        BattleTurnTracker.update();

        Minecraft mc = Minecraft.getInstance();
        if (mc.player == null || mc.level == null || mc.options.hideGui) {
            return;
        }

        PokemonEntity targeted = getTargetedCobblemon(mc);
        // The linger check uses strict greater-than, so at exactly 1000 ms the panels still show.
        long now = System.currentTimeMillis();
        // A miss never clears the last target; it only stops refreshing the timestamp.
        if (targeted != null) {
            lastCobblemonEntity = targeted;
            lastSeenAtMillis = now;
        }

        // The panels stay up for the linger window after the player looks away; otherwise they are hidden.
        if (lastCobblemonEntity == null || now - lastSeenAtMillis > LINGER_MILLIS) {
            return;
        }

        PokemonEntity entity = lastCobblemonEntity;
        // Read from the entity every frame, so HP and status changes show while lingering.
        Pokemon pokemon = entity.getPokemon();
        Font font = mc.font;
        SolraRioConfig.Values config = SolraRioConfig.get();

        // Each panel is built independently; whichever are enabled AND non-empty are shown. The catch
        // panel also requires the local player (buildRows returns empty without one).
        List<PanelRow> weaknessRows = WeaknessOverlay.buildRows(pokemon);
        // Catch rows are computed only when enabled, since every owned ball runs the full
        // estimate.
        List<PanelRow> catchRows = config.showCatchInfo()
                ? CatchOverlay.buildRows(mc, entity, pokemon)
                : List.of();

        boolean showWeakness = !weaknessRows.isEmpty();
        boolean showCatch = !catchRows.isEmpty();
        if (!showWeakness && !showCatch) {
            return;
        }

        SolraRioConfig.PanelPosition weaknessPosition = config.weaknessPanelPosition();
        SolraRioConfig.PanelPosition catchPosition = config.catchPanelPosition();
        // Stacking applies only when both panels are visible at the same position.
        boolean sharedPosition = showWeakness && showCatch && weaknessPosition == catchPosition;

        PanelRenderer.Box weaknessBox = null;
        if (showWeakness) {
            // The weakness panel never stacks against another panel: when it shares a corner with the
            // catch panel, the catch panel (laid out second) is the one that stacks beside it.
            weaknessBox = PanelRenderer.layout(mc, font, weaknessRows, weaknessPosition,
                    config.weaknessPanelSize(), null);
            PanelRenderer.draw(graphics, font, weaknessRows, weaknessBox);
        }
        if (showCatch) {
            // A null stackAfter lets the catch panel take its position as if alone.
            PanelRenderer.Box stackAfter = sharedPosition ? weaknessBox : null;
            PanelRenderer.Box catchBox = PanelRenderer.layout(mc, font, catchRows, catchPosition,
                    config.catchPanelSize(), stackAfter);
            PanelRenderer.draw(graphics, font, catchRows, catchBox);
        }
    }

    private static PokemonEntity getTargetedCobblemon(Minecraft mc) {
        // Only an entity hit under the crosshair counts; blocks or other entities give null.
        if (mc.hitResult instanceof EntityHitResult entityHitResult
                && entityHitResult.getEntity() instanceof PokemonEntity cobblemonEntity) {
            return cobblemonEntity;
        }
        return null;
    }
}
