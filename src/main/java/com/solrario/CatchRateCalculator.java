package com.solrario;

import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import com.cobblemon.mod.common.api.pokedex.CaughtCount;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.tags.CobblemonBiomeTags;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ActiveClientBattlePokemon;
import com.cobblemon.mod.common.client.battle.ClientBattle;
import com.cobblemon.mod.common.client.battle.ClientBattleActor;
import com.cobblemon.mod.common.client.battle.ClientBattlePokemon;
import com.cobblemon.mod.common.client.battle.ClientBattleSide;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.status.PersistentStatus;
import com.cobblemon.mod.common.pokemon.status.PersistentStatusContainer;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.BurnStatus;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.FrozenStatus;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.ParalysisStatus;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.PoisonBadlyStatus;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.PoisonStatus;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.SleepStatus;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Estimates the chance that a given Poké Ball catches a Pokémon. Inputs are the target's species
 * catch rate, current/max HP, status and in-battle state, read from the Pokémon or, once it is
 * battling, from the client battle's ClientBattlePokemon.
 */
final class CatchRateCalculator {

    private CatchRateCalculator() {
    }

    /**
     * Estimated chance in [0, 1] that the given ball catches {@code pokemon}.
     *
     * @param thrower      the living entity throwing the ball; used for the validity and mutator calls
     * @param targetEntity the in-world Cobblemon being targeted (its aspects/biome/light are read via it)
     */
    static float estimate(LivingEntity thrower, PokemonEntity targetEntity, Pokemon pokemon, PokeBall ball) {
        CatchRateModifier modifier = ball.getCatchRateModifier();
        // Guaranteed balls skip the formula, so battle state, HP and status are never read for
        // them.
        if (modifier.isGuaranteed()) {
            return 1.0f;
        }

        // Prefer the Pokémon as found in the current client battle; otherwise fall back to the
        // entity's own battle id.
        ClientBattlePokemon battleMon = findWildBattlePokemon(pokemon);

        // Either source counts: the target is on the wild side of the local client battle, or the
        // entity reports a battle id.
        boolean inBattle = battleMon != null || isInBattle(targetEntity);
        // Outside battle the numerator is halved.
        float inBattleModifier = inBattle ? 1.0f : 0.5f;

        float catchRate = pokemon.getForm().getCatchRate();

        HealthReading health = readHealth(pokemon, battleMon);
        float maxHealth = health.max();
        float currentHealth = health.current();

        float bonusStatus = statusMultiplier(pokemon, battleMon);

        // Bonus for low-level targets (below level 13).
        int level = pokemon.getLevel();
        // Integer division: level 1 → 34/10 = 3, level 5 → 26/10 = 2, level 12 → 12/10 = 1. Level
        // 13 and above get 1.
        int bonusLevel = (level < 13) ? Math.max(((36 - (2 * level)) / 10), 1) : 1;

        // Some balls carry a situational multiplier computed here; NaN means the ball's own
        // CatchRateModifier.value() is used instead.
        float ballBonus = overrideBallBonus(thrower, targetEntity, pokemon, ball, inBattle);

        // NaN is the only "no override" signal; every override returns a finite value.
        if (Float.isNaN(ballBonus)) {
            boolean validModifier = modifier.isValid(thrower, pokemon);
            // An invalid modifier counts as 1x, not its value.
            ballBonus = validModifier ? modifier.value(thrower, pokemon) : 1.0f;
        }

        // At full HP 3m − 2m = m, and near 0 HP it approaches 3m, so low HP raises the rate up to
        // threefold. e.g. max 100, current 100, rate 45, in battle: 100 × 45 = 4500.
        float numerator  = ((3f * maxHealth) - (2f * currentHealth)) * catchRate * inBattleModifier;

        // The ball's behavior mutator combines the numerator with the ball bonus.
        float mutated = modifier.behavior(thrower, pokemon).getMutator().invoke(numerator, ballBonus);

        float modifiedCatchRate = mutated / (3f * maxHealth);

        modifiedCatchRate *= bonusStatus * bonusLevel;

        // Zero or negative (e.g. a catch rate of 0) means no chance. It also keeps the next line
        // from dividing 255 by zero.
        if (modifiedCatchRate <= 0) {
            return 0f;
        }

        // When modifiedCatchRate ≥ 255, a ≤ 1 and a^0.1875 ≤ 1, so the 65536 clamp makes every
        // shake succeed.
        float a = 255.0f / modifiedCatchRate;

        // Probability a single shake succeeds (65536 / a^0.1875), clamped to the 0-1 max.
        double singleShakeChance = Math.min(65536.0, 65536.0 / Math.pow(a, 0.1875)) / 65536.0;

        // Need all 4 shakes to catch.
        double normalChance = Math.pow(singleShakeChance, 4.0);

        // On a critical capture only one shake has to succeed.
        double criticalChance = criticalCaptureChance(modifiedCatchRate);

        // Combined probability covering both the critical and normal-capture paths.
        double chance = (criticalChance * singleShakeChance) + ((1.0 - criticalChance) * normalChance);

        // e.g. shake 0.9, critical 0.04: 0.04 × 0.9 + 0.96 × 0.6561 ≈ 0.666.
        return (float) Math.min(1.0, Math.max(0.0, chance));
    }

    /**
     * A Pokémon's current and max health in the same units. {@code ClientBattlePokemon.getHpValue()} may be
     * a flat number or a 0.0–1.0 fraction (see {@code isHpFlat()}), and may differ from the entity's own
     * HP pool, so both values are taken from the battle data whenever the Pokémon is mid-battle.
     */
    private record HealthReading(float current, float max) {
    }

    private static HealthReading readHealth(Pokemon pokemon, ClientBattlePokemon battleMon) {
        if (battleMon == null) {
            return new HealthReading(pokemon.getCurrentHealth(), pokemon.getMaxHealth());
        }
        // Both values come from battle data so they share units.
        float max = battleMon.getMaxHp();
        // Fraction case: 0.4 × max 150 = 60 current HP.
        float current = battleMon.isHpFlat() ? battleMon.getHpValue() : battleMon.getHpValue() * max;
        return new HealthReading(current, max);
    }

    private static boolean isInBattle(PokemonEntity targetEntity) {
        return targetEntity != null && targetEntity.getBattleId() != null;
    }

    private static ClientBattlePokemon findWildBattlePokemon(Pokemon pokemon) {
        ClientBattle battle = CobblemonClient.INSTANCE.getBattle();
        if (battle == null) {
            return null;
        }
        // Only the wild actor is searched. Any other battling target is not matched here and falls
        // back to isInBattle.
        ClientBattleActor wildActor = battle.findWildActor();
        if (wildActor == null) {
            return null;
        }
        for (ActiveClientBattlePokemon active : wildActor.getActivePokemon()) {
            ClientBattlePokemon battlePokemon = active.getBattlePokemon();
            // Matched by UUID.
            if (battlePokemon != null && battlePokemon.getUuid().equals(pokemon.getUuid())) {
                return battlePokemon;
            }
        }
        return null;
    }

    /**
     * Critical-capture chance, scaled by the number of Pokémon the player has caught.
     */
    private static double criticalCaptureChance(float modifiedCatchRate) {
        // number of Pokémon caught (any ball).
        int caughtCount = CobblemonClient.INSTANCE.getClientPokedexData().getGlobalCalculatedValue(CaughtCount.INSTANCE);

        float caughtMultiplier;
        // Thresholds are inclusive: 30 caught → 0 (no critical captures), 31 → 0.5, 601 → 2.5.
        if (caughtCount <= 30) {
            caughtMultiplier = 0.0f;
        } else if (caughtCount <= 150) {
            caughtMultiplier = 0.5f;
        } else if (caughtCount <= 300) {
            caughtMultiplier = 1.0f;
        } else if (caughtCount <= 450) {
            caughtMultiplier = 1.5f;
        } else if (caughtCount <= 600) {
            caughtMultiplier = 2.0f;
        } else {
            caughtMultiplier = 2.5f;
        }

        float b = modifiedCatchRate * caughtMultiplier;
        // e.g. rate 60 with 200 caught (1.0x): 60 / 6 = 10, then 10 / 256 ≈ 3.9%.
        float c = Math.round(b / 6.0f);
        return Math.min(1.0, Math.max(0.0, c / 256.0));
    }

    /**
     * Situational bonus for balls whose multiplier depends on client-side state (Pokédex, world,
     * battle turn, the thrower's active Pokémon). Returns NaN when the ball's own modifier should be used.
     */
    private static float overrideBallBonus(
            LivingEntity thrower,
            PokemonEntity targetEntity,
            Pokemon pokemon,
            PokeBall ball,
            boolean inBattle
    ) {
        // These balls apply in or out of battle. Each returns 1x, not NaN, when there is no
        // entity.
        if (ball == PokeBalls.INSTANCE.getRepeatBall()) {
            PokedexEntryProgress knowledge = CobblemonClient.INSTANCE.getClientPokedexData().getKnowledgeForSpecies(pokemon.getSpecies().getResourceIdentifier());
            // Only OWNED counts; any other progress gives 1x.
            return knowledge == PokedexEntryProgress.OWNED ? 3.5f : 1f;
        }
        if (ball == PokeBalls.INSTANCE.getMoonBall()) {
            return targetEntity != null ? moonBallBonus(targetEntity) : 1f;
        }
        if (ball == PokeBalls.INSTANCE.getDuskBall()) {
            return targetEntity != null ? duskBallBonus(targetEntity) : 1f;
        }
        if (ball == PokeBalls.INSTANCE.getDiveBall()) {
            return targetEntity != null && targetEntity.isUnderWater() ? 3.5f : 1f;
        }
        if (ball == PokeBalls.INSTANCE.getSafariBall()) {
            // The bonus applies only while the entity is not battling.
            return targetEntity != null ? (!targetEntity.isBattling() ? 1.5f: 1f) : 1f;
        }
        if (ball == PokeBalls.INSTANCE.getParkBall()) {
            return targetEntity != null ? (targetEntity.level().getBiome(targetEntity.blockPosition()).is(CobblemonBiomeTags.IS_TEMPERATE) ? 2.5f : 1f) : 1f;
        }
        if (ball == PokeBalls.INSTANCE.getLureBall()) {
            return targetEntity != null ? (targetEntity.getAspects().contains("fished") ? 4f : 1f) : 1f;
        }

        // The balls below need battle state; outside battle they fall back to their own modifier.
        if (!inBattle) {
            return Float.NaN;
        }

        if (ball == PokeBalls.INSTANCE.getQuickBall()) {
            // The turn starts at 1 and stays 1 until a turn message arrives.
            return BattleTurnTracker.getCurrentTurn() == 1 ? 5f : 1f;
        }
        if (ball == PokeBalls.INSTANCE.getTimerBall()) {
            int turn = BattleTurnTracker.getCurrentTurn();
            // turn 1 → ≈1.3, turn 5 → ≈2.5, turn 10 → ≈4.0005, clamped to 4.
            return Math.min(1f + turn * 0.30004883f, 4f);
        }
        if (ball == PokeBalls.INSTANCE.getLevelBall()) {
            return levelBallBonus(thrower, pokemon);
        }
        if (ball == PokeBalls.INSTANCE.getLoveBall()) {
            return loveBallBonus(thrower, pokemon);
        }
        return Float.NaN;
    }

    /**
     * Level Ball: compares the highest level among the thrower's active battle Pokémon with the
     * target's level, giving 4x, 3x, 2x or 1x.
     */
    private static float levelBallBonus(LivingEntity thrower, Pokemon pokemon) {
        // Starting at 1 means that with no active battlers, level 1 is compared against the
        // target.
        int highestLevel = 1;
        for (ClientBattlePokemon mine : myActiveBattlePokemon(thrower)) {
            highestLevel = Math.max(highestLevel, mine.getLevel());
        }
        int targetLevel = pokemon.getLevel();
        // Strict comparisons: level 40 against target 10 is not > 40, so it gets 3x, not 4x.
        if (highestLevel > targetLevel * 4) {
            return 4f;
        }
        if (highestLevel > targetLevel * 2) {
            return 3f;
        }
        if (highestLevel > targetLevel) {
            return 2f;
        }
        return 1f;
    }

    /**
     * Moon Ball: 1x during the day; at night the bonus depends on the moon phase.
     */
    private static float moonBallBonus(PokemonEntity entity) {
        // Ticks 0–11999 of each 24000-tick day count as day.
        if (entity.level().getDayTime() % 24000 < 12000) {
            return 1f;
        }
        return switch (entity.level().getMoonPhase()) {
            // Phase 0 gives 4x; phases 3–5 fall through to 1x.
            case 0 -> 4f;
            case 1, 7 -> 2.5f;
            case 2, 6 -> 1.5f;
            default -> 1f;
        };
    }

    /**
     * Dusk Ball: bonus in darkness, based on the light level at the target.
     */
    private static float duskBallBonus(PokemonEntity entity) {
        int light = entity.level().getMaxLocalRawBrightness(entity.blockPosition());
        // Light 0 → 3.5x, 1–7 → 3x, 8 and above → 1x.
        if (light == 0) {
            return 3.5f;
        }
        if (light <= 7) {
            return 3f;
        }
        return 1f;
    }

    /**
     * Love Ball: 8x against an opposite-gender Pokémon of the same species among the thrower's
     * active battle Pokémon, 2.5x against any opposite gender, otherwise 1x. Genderless targets get 1x.
     */
    private static float loveBallBonus(LivingEntity thrower, Pokemon pokemon) {
        Gender targetGender = pokemon.getGender();
        if (targetGender == Gender.GENDERLESS) {
            return 1f;
        }
        ResourceLocation targetSpecies = pokemon.getSpecies().getResourceIdentifier();
        boolean sameSpeciesOppositeGender = false;
        boolean anyOppositeGender = false;
        for (ClientBattlePokemon mine : myActiveBattlePokemon(thrower)) {
            Gender mineGender = mine.getGender();
            // Genderless and same-gender battlers are skipped; a matching species alone is not
            // enough.
            if (mineGender == Gender.GENDERLESS || mineGender == targetGender) {
                continue;
            }
            anyOppositeGender = true;
            if (mine.getSpecies().getResourceIdentifier().equals(targetSpecies)) {
                sameSpeciesOppositeGender = true;
            }
        }
        if (sameSpeciesOppositeGender) {
            return 8f;
        }
        return anyOppositeGender ? 2.5f : 1f;
    }

    /**
     * The thrower's currently battling Pokémon, read off the active client battle instance.
     * Empty when not in a battle.
     */
    private static List<ClientBattlePokemon> myActiveBattlePokemon(LivingEntity thrower) {
        ClientBattle battle = CobblemonClient.INSTANCE.getBattle();
        if (battle == null) {
            return List.of();
        }
        List<ClientBattlePokemon> result = new ArrayList<>();
        for (ClientBattleSide side : battle.getSides()) {
            for (ClientBattleActor actor : side.getActors()) {
                // Actors are matched on the thrower's UUID, so only the thrower's own active
                // Pokémon count, whatever side they are on.
                if (!actor.getUuid().equals(thrower.getUUID())) {
                    continue;
                }
                for (ActiveClientBattlePokemon active : actor.getActivePokemon()) {
                    ClientBattlePokemon battlePokemon = active.getBattlePokemon();
                    if (battlePokemon != null) {
                        result.add(battlePokemon);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Status multiplier: 2.5x for sleep or freeze, 1.5x for paralysis, burn or poison, otherwise 1x.
     *
     * Reads {@code battleMon.getStatus()} when the target Pokémon is battling, otherwise the
     * Pokémon's own status container, which may be null.
     */
    private static float statusMultiplier(Pokemon pokemon, ClientBattlePokemon battleMon) {
        PersistentStatus status;
        if (battleMon != null) {
            status = battleMon.getStatus();
        } else {
            PersistentStatusContainer container = pokemon.getStatus();
            // A null container counts as no status, giving 1x.
            status = container != null ? container.getStatus() : null;
        }
        if (status instanceof SleepStatus || status instanceof FrozenStatus) {
            return 2.5f;
        }
        if (status instanceof ParalysisStatus
                || status instanceof BurnStatus
                || status instanceof PoisonStatus
                || status instanceof PoisonBadlyStatus) {
            return 1.5f;
        }
        return 1f;
    }
}
