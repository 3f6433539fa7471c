/*
 * Builds one test's state in the shared Minecraft instance and resets the mod's static state, then
 * offers helpers to add balls, estimate a catch and render one overlay frame. Further helpers read
 * a frame's recorded draws back as joined text lines, draws of one kind or the colour of a text.
 * Because mc is a single shared instance, each new Scene overwrites the previous one's window
 * size, level, player and hit result.
 */
package com.solrario;

import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.client.ClientPokedexManager;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;

/** The host's state for one test: a 640x360 window, a player and a wild Pokemon under the crosshair. */
final class Scene {
    static final PokeBalls BALLS = PokeBalls.INSTANCE;

    final Minecraft mc = Minecraft.getInstance();
    final Level level = new Level();
    final LocalPlayer player = new LocalPlayer(level);
    final Pokemon pokemon;
    final PokemonEntity target;
    /** Default settings, installed as the mod's config. */
    final FabricConfig config = new FabricConfig();

    /**
     * The species is always "Testmon", with the given catch rate and types; type2 may be null for
     * a single type.
     */
    Scene(String type1, String type2, int catchRate) {
        pokemon = new Pokemon(new Species("Testmon", new FormData(catchRate, new ElementalType(type1),
                type2 == null ? null : new ElementalType(type2))));
        pokemon.setLevel(30);
        target = new PokemonEntity(level, pokemon);
        mc.getWindow().setGuiScaledSize(640, 360);
        // Reset because a previous test may have left the GUI hidden.
        mc.options.hideGui = false;
        mc.level = level;
        mc.player = player;
        mc.hitResult = new EntityHitResult(target);
        // Installs this Scene's config, so tests change settings by assigning its fields directly.
        SolraRioConfig.init(config);
        // Clears any battle and caught data a previous test left on the client.
        CobblemonClient.INSTANCE.setBattle(null);
        CobblemonClient.INSTANCE.setClientPokedexData(new ClientPokedexManager());
        try {
            // Clears ClientOverlay's remembered entity, so a previous test's target cannot linger
            // into this test's frames.
            var last = ClientOverlay.class.getDeclaredField("lastCobblemonEntity");
            last.setAccessible(true);
            last.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    Scene() {
        // The default target, water and flying with catch rate 45, is what the type line "Water /
        // Flying" comes from.
        this("water", "flying", 45);
    }

    void give(int slot, PokeBall ball) {
        // Fills a main-inventory slot only; tests set the offhand directly.
        player.getInventory().items.set(slot, new ItemStack(new PokeBallItem(ball)));
    }

    static PokeBall ball(float multiplier, boolean valid) {
        // The id includes the multiplier; the condition returns valid for every thrower and
        // Pokemon, and an invalid modifier counts as 1x.
        return new PokeBall(ResourceLocation.fromNamespaceAndPath("test", "ball_" + multiplier),
                new CatchRateModifier(multiplier, false, (thrower, pokemon) -> valid));
    }

    float estimate(PokeBall ball) {
        return CatchRateCalculator.estimate(player, target, pokemon, ball);
    }

    GuiGraphics frame() {
        GuiGraphics graphics = new GuiGraphics();
        // Each call renders exactly one frame into a fresh GuiGraphics, so draws never mix between
        // frames.
        ClientOverlay.render(graphics);
        return graphics;
    }

    /** The text drawn, one line per row: consecutive non-empty texts at the same height are joined. */
    static List<String> lines(GuiGraphics graphics) {
        List<String> lines = new ArrayList<>();
        // NaN equals no value, so the first text draw always starts a new line.
        float lastY = Float.NaN;
        for (GuiGraphics.Draw draw : graphics.draws) {
            if (!draw.kind().equals("text") || draw.what().isEmpty()) {
                continue;
            }
            if (draw.y() == lastY) {
                // For example, "Great Ball" followed by "17% (held)" at the same y become "Great
                // Ball 17% (held)".
                lines.set(lines.size() - 1, lines.get(lines.size() - 1) + " " + draw.what());
            } else {
                lines.add(draw.what());
            }
            lastY = draw.y();
        }
        return lines;
    }

    static List<GuiGraphics.Draw> draws(GuiGraphics graphics, String kind) {
        return graphics.draws.stream().filter(draw -> draw.kind().equals(kind)).toList();
    }

    static int colorOf(GuiGraphics graphics, String text) {
        // Takes the first draw whose text matches exactly and throws if there is none.
        return graphics.draws.stream().filter(draw -> draw.what().equals(text)).findFirst().orElseThrow().color();
    }
}
