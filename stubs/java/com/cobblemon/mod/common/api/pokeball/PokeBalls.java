// Stand-in for Cobblemon's ball registry: the balls the mod names, with plain multipliers (the mod
// computes the situational ones itself), and a guaranteed Master Ball.
package com.cobblemon.mod.common.api.pokeball;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.pokeball.PokeBall;
import net.minecraft.resources.ResourceLocation;

public final class PokeBalls {
    public static final PokeBalls INSTANCE = new PokeBalls();

    private final PokeBall pokeBall = ball("poke_ball", 1f, false);
    private final PokeBall greatBall = ball("great_ball", 1.5f, false);
    private final PokeBall ultraBall = ball("ultra_ball", 2f, false);
    private final PokeBall masterBall = ball("master_ball", 1f, true);
    private final PokeBall repeatBall = ball("repeat_ball", 1f, false);
    private final PokeBall moonBall = ball("moon_ball", 1f, false);
    private final PokeBall duskBall = ball("dusk_ball", 1f, false);
    private final PokeBall diveBall = ball("dive_ball", 1f, false);
    private final PokeBall safariBall = ball("safari_ball", 1f, false);
    private final PokeBall parkBall = ball("park_ball", 1f, false);
    private final PokeBall lureBall = ball("lure_ball", 1f, false);
    private final PokeBall quickBall = ball("quick_ball", 1f, false);
    private final PokeBall timerBall = ball("timer_ball", 1f, false);
    private final PokeBall levelBall = ball("level_ball", 1f, false);
    private final PokeBall loveBall = ball("love_ball", 1f, false);

    private PokeBalls() {
    }

    /**
     * Every ball's validity predicate accepts any thrower and Pokemon, and its value is fixed; in
     * Cobblemon, balls such as the Dusk or Dive Ball raise the rate only under certain conditions.
     */
    private static PokeBall ball(String name, float multiplier, boolean guaranteed) {
        return new PokeBall(ResourceLocation.fromNamespaceAndPath("cobblemon", name),
                new CatchRateModifier(multiplier, guaranteed, (thrower, pokemon) -> true));
    }

    public PokeBall getPokeBall() {
        return pokeBall;
    }

    public PokeBall getGreatBall() {
        return greatBall;
    }

    public PokeBall getUltraBall() {
        return ultraBall;
    }

    public PokeBall getMasterBall() {
        return masterBall;
    }

    public PokeBall getRepeatBall() {
        return repeatBall;
    }

    public PokeBall getMoonBall() {
        return moonBall;
    }

    public PokeBall getDuskBall() {
        return duskBall;
    }

    public PokeBall getDiveBall() {
        return diveBall;
    }

    public PokeBall getSafariBall() {
        return safariBall;
    }

    public PokeBall getParkBall() {
        return parkBall;
    }

    public PokeBall getLureBall() {
        return lureBall;
    }

    public PokeBall getQuickBall() {
        return quickBall;
    }

    public PokeBall getTimerBall() {
        return timerBall;
    }

    public PokeBall getLevelBall() {
        return levelBall;
    }

    public PokeBall getLoveBall() {
        return loveBall;
    }
}
