// Stand-in for Cobblemon's catch rate modifier: a multiplier, its validity, guaranteed or not,
// and a behaviour whose mutator multiplies the catch rate by the bonus.
package com.cobblemon.mod.common.api.pokeball.catching;

import com.cobblemon.mod.common.pokemon.Pokemon;
import java.util.function.BiPredicate;
import kotlin.jvm.functions.Function2;
import net.minecraft.world.entity.LivingEntity;

public class CatchRateModifier {
    public enum Behavior {
        MULTIPLY((catchRate, bonus) -> catchRate * bonus);

        private final Function2<Float, Float, Float> mutator;

        Behavior(Function2<Float, Float, Float> mutator) {
            this.mutator = mutator;
        }

        public Function2<Float, Float, Float> getMutator() {
            return mutator;
        }
    }

    private final float multiplier;
    private final boolean guaranteed;
    private final BiPredicate<LivingEntity, Pokemon> validity;

    public CatchRateModifier(float multiplier, boolean guaranteed, BiPredicate<LivingEntity, Pokemon> validity) {
        this.multiplier = multiplier;
        this.guaranteed = guaranteed;
        this.validity = validity;
    }

    /**
     * Ignores the thrower and the Pokemon and returns the fixed multiplier, whereas a Cobblemon
     * modifier may compute its value from them.
     */
    public float value(LivingEntity thrower, Pokemon pokemon) {
        return multiplier;
    }

    public boolean isValid(LivingEntity thrower, Pokemon pokemon) {
        return validity.test(thrower, pokemon);
    }

    public boolean isGuaranteed() {
        return guaranteed;
    }

    public Behavior behavior(LivingEntity thrower, Pokemon pokemon) {
        return Behavior.MULTIPLY;
    }
}
