/*
 * Checks CatchRateCalculator.estimate through Scene, mostly by comparing a real ball with
 * Scene.ball at a chosen multiplier, so each bonus is measured without restating the formula.
 * Battle cases set a ClientBattle on CobblemonClient and run BattleTurnTracker.update so both the
 * calculator and the tracker see it. The wild side carries the target's UUID and species, which
 * ties the battle data to the estimated target. Caught counts come from Pokedex entries marked
 * OWNED.
 */
package com.solrario;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import com.cobblemon.mod.common.api.tags.CobblemonBiomeTags;
import com.cobblemon.mod.common.client.CobblemonClient;
import com.cobblemon.mod.common.client.battle.ActiveClientBattlePokemon;
import com.cobblemon.mod.common.client.battle.ClientBattle;
import com.cobblemon.mod.common.client.battle.ClientBattleActor;
import com.cobblemon.mod.common.client.battle.ClientBattlePokemon;
import com.cobblemon.mod.common.client.battle.ClientBattleSide;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Species;
import com.cobblemon.mod.common.pokemon.status.PersistentStatus;
import com.cobblemon.mod.common.pokemon.status.PersistentStatusContainer;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.BurnStatus;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.FrozenStatus;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.ParalysisStatus;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.PoisonBadlyStatus;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.PoisonStatus;
import com.cobblemon.mod.common.pokemon.status.statuses.persistent.SleepStatus;
import java.util.Map;
import java.util.UUID;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** J5: the catch-chance estimate, its ball bonuses and the battle turn it reads. */
class CatchRateCalculatorTest {
    /**
     * Same catch rate as Scene's default species and no types; it is the player's active Pokemon
     * wherever a species match must not apply.
     */
    private static final Species OTHER = new Species("Othermon", new FormData(45, null, null));
    private Scene scene;

    @BeforeEach
    void woundedWildTarget() {
        scene = new Scene();
        scene.pokemon.setHealth(40, 100);
    }

    /** The ball's estimate equals that of a plain ball with this multiplier. */
    private void assertBonus(float multiplier, PokeBall ball) {
        // The 1e-6 tolerance absorbs float rounding, since both sides run through the same
        // arithmetic.
        assertEquals(scene.estimate(Scene.ball(multiplier, true)), scene.estimate(ball), 1e-6f,
                ball.getName() + " as " + multiplier + "x");
    }

    /** A battle of the player, with the given active Pokemon, against the target as the wild actor. */
    private ClientBattle battle(ClientBattlePokemon wild, ClientBattlePokemon mine) {
        // The player's actor is on the first side; the wild actor, with a random UUID, is on the
        // second.
        ClientBattle battle = new ClientBattle(
                new ClientBattleSide(new ClientBattleActor(scene.player.getUUID(), false,
                        new ActiveClientBattlePokemon(mine))),
                new ClientBattleSide(new ClientBattleActor(UUID.randomUUID(), true, new ActiveClientBattlePokemon(wild))));
        CobblemonClient.INSTANCE.setBattle(battle);
        // Setting the battle alone is not enough: update() is what makes BattleTurnTracker pick up
        // the new battle, which restarts the turn at 1.
        BattleTurnTracker.update();
        return battle;
    }

    private ClientBattlePokemon mine(int level, Gender gender, Species species) {
        // The player's Pokemon is always at 1 of 100 HP as a fraction, with no status.
        return new ClientBattlePokemon(UUID.randomUUID(), species, level, gender, 1f, 100f, false, null);
    }

    private ClientBattlePokemon wild(float hp, float maxHp, boolean flat, PersistentStatus status) {
        // Reusing the target's UUID and species links this battle Pokemon to the estimated target;
        // level 30 and male are fixed.
        return new ClientBattlePokemon(scene.pokemon.getUuid(), scene.pokemon.getSpecies(), 30, Gender.MALE, hp, maxHp,
                flat, status);
    }

    /**
     * In the figures, 300 is 3 times the max HP of 100, 80 is twice the current 40, 45 the species
     * catch rate, 0.5 the out-of-battle factor the next test confirms and 1.5 the Great Ball.
     */
    @Test
    void greatBallOutOfBattleAtFortyPercentHp() {
        // (300 - 80) * 45 * 0.5 * 1.5 / 300 = 24.75; shake = (24.75 / 255)^0.1875; chance = shake^4.
        assertEquals(0.1739f, scene.estimate(Scene.BALLS.getGreatBall()), 0.0005f);
        // A Master Ball gives 1 outright, and a species catch rate of 0 gives 0 even with an Ultra
        // Ball.
        assertEquals(1f, scene.estimate(Scene.BALLS.getMasterBall()));
        assertEquals(0f, new Scene("water", null, 0).estimate(Scene.BALLS.getUltraBall()));
    }

    @Test
    void inBattleDoublesAndBattleHpWinsAsFractionOrFlat() {
        float outOfBattle = scene.estimate(Scene.ball(2, true));
        // A battle id on the target doubles the estimate: a 2x ball outside battle equals a 1x
        // ball in it.
        scene.target.setBattleId(UUID.randomUUID());
        assertEquals(outOfBattle, scene.estimate(Scene.ball(1, true)), 1e-6f);

        // Still in battle through the id, 60 of 150 HP gives the reference value.
        scene.pokemon.setHealth(60, 150);
        float sixtyOf150 = scene.estimate(Scene.BALLS.getPokeBall());
        scene.target.setBattleId(null);
        scene.pokemon.setHealth(150, 150);
        // With the entity at full health and its id cleared, the client battle alone both counts
        // as a battle and supplies the HP: 0.4 as a fraction of 150 is 60.
        battle(wild(0.4f, 150, false, null), mine(30, Gender.MALE, OTHER));
        assertEquals(sixtyOf150, scene.estimate(Scene.BALLS.getPokeBall()), 1e-6f);
        // A flat 60 out of 150 gives the same estimate.
        battle(wild(60, 150, true, null), mine(30, Gender.MALE, OTHER));
        assertEquals(sixtyOf150, scene.estimate(Scene.BALLS.getPokeBall()), 1e-6f);
    }

    @Test
    void statusAndLowLevelMultiply() {
        // Sleep and freeze give 2.5x, the other four listed statuses 1.5x, and a plain
        // PersistentStatus 1x.
        Map<PersistentStatus, Float> statuses = Map.of(new SleepStatus(), 2.5f, new FrozenStatus(), 2.5f,
                new ParalysisStatus(), 1.5f, new BurnStatus(), 1.5f, new PoisonStatus(), 1.5f,
                new PoisonBadlyStatus(), 1.5f, new PersistentStatus(), 1f);
        statuses.forEach((status, multiplier) -> {
            // Cleared first so the reference estimate carries no status bonus.
            scene.pokemon.setStatus(null);
            float expected = scene.estimate(Scene.ball(multiplier, true));
            scene.pokemon.setStatus(new PersistentStatusContainer(status));
            assertEquals(expected, scene.estimate(Scene.BALLS.getPokeBall()), 1e-6f, status.getClass().getName());
        });
        battle(wild(40, 100, true, null), mine(30, Gender.MALE, OTHER));
        float asleep = scene.estimate(Scene.ball(2.5f, true));
        // The battle Pokemon's sleep counts even though the entity itself has no status.
        battle(wild(40, 100, true, new SleepStatus()), mine(30, Gender.MALE, OTHER));
        scene.pokemon.setStatus(null);
        assertEquals(asleep, scene.estimate(Scene.BALLS.getPokeBall()), 1e-6f);
        // Leaves the battle so the level checks run out of battle, like their reference.
        CobblemonClient.INSTANCE.setBattle(null);

        // Level 1 gives 3x, 5 gives 2x, and 12 and 13 give 1x, against a reference at level 30.
        Map<Integer, Float> levels = Map.of(1, 3f, 5, 2f, 12, 1f, 13, 1f);
        levels.forEach((level, multiplier) -> {
            scene.pokemon.setLevel(30);
            float expected = scene.estimate(Scene.ball(multiplier, true));
            scene.pokemon.setLevel(level);
            assertEquals(expected, scene.estimate(Scene.BALLS.getPokeBall()), 1e-6f, "level " + level);
        });
    }

    @Test
    void criticalCaptureRisesAtEachCaughtCountThreshold() {
        // Each pair is the lowest and highest caught count of one band; the estimate must match at
        // both ends and be strictly above the band before.
        int[][] groups = {{0, 30}, {31, 150}, {151, 300}, {301, 450}, {451, 600}, {601, 700}};
        float previous = -1;
        int owned = 0;
        for (int[] group : groups) {
            float first = Float.NaN;
            for (int count : group) {
                // owned is cumulative, so each count only adds the missing entries, each under a
                // distinct test species id.
                while (owned < count) {
                    CobblemonClient.INSTANCE.getClientPokedexData().setKnowledge(
                            ResourceLocation.fromNamespaceAndPath("test", "species" + owned++), PokedexEntryProgress.OWNED);
                }
                float chance = scene.estimate(Scene.BALLS.getUltraBall());
                if (Float.isNaN(first)) {
                    first = chance;
                }
                assertEquals(first, chance, "caught " + count);
            }
            // previous starts at -1, so the first band always passes.
            assertTrue(first > previous, "caught " + group[0]);
            previous = first;
        }
    }

    @Test
    void situationalBallsOutsideBattle() {
        assertBonus(1, Scene.BALLS.getRepeatBall());
        // Owning the target's species turns on the Repeat Ball's 3.5x.
        CobblemonClient.INSTANCE.getClientPokedexData().setKnowledge(scene.pokemon.getSpecies().getResourceIdentifier(),
                PokedexEntryProgress.OWNED);
        assertBonus(3.5f, Scene.BALLS.getRepeatBall());

        // 42000, 66000 and 90000 are 18000 plus whole 24000-tick days, so the same time of night
        // gives 4x, 2.5x, 1.5x or 1x by day count, while 6000 gives 1x.
        Map<Long, Float> moon = Map.of(6000L, 1f, 18000L, 4f, 42000L, 2.5f, 66000L, 1.5f, 90000L, 1f);
        moon.forEach((time, multiplier) -> {
            scene.level.setDayTime(time);
            assertBonus(multiplier, Scene.BALLS.getMoonBall());
        });

        Map<Integer, Float> dusk = Map.of(0, 3.5f, 7, 3f, 8, 1f);
        dusk.forEach((light, multiplier) -> {
            // Raw brightness at the target's block: 0 gives 3.5x, 7 gives 3x and 8 gives 1x.
            scene.level.setRawBrightness(scene.target.blockPosition(), light);
            assertBonus(multiplier, Scene.BALLS.getDuskBall());
        });

        assertBonus(1, Scene.BALLS.getDiveBall());
        scene.target.setUnderWater(true);
        assertBonus(3.5f, Scene.BALLS.getDiveBall());

        assertBonus(1, Scene.BALLS.getParkBall());
        scene.level.addBiomeTag(CobblemonBiomeTags.IS_TEMPERATE);
        assertBonus(2.5f, Scene.BALLS.getParkBall());

        assertBonus(1, Scene.BALLS.getLureBall());
        scene.target.getAspects().add("fished");
        assertBonus(4, Scene.BALLS.getLureBall());

        // The Safari Ball gives 1.5x outside battle, but 1x once the target has a battle id.
        assertBonus(1.5f, Scene.BALLS.getSafariBall());
        // Outside battle the battle-only balls use their own 1x modifier, and an invalid modifier counts 1x.
        assertBonus(1, Scene.BALLS.getQuickBall());
        assertBonus(1, Scene.BALLS.getTimerBall());
        assertBonus(1, Scene.ball(3, false));
    }

    @Test
    void situationalBallsInBattle() {
        // A level 10 female target against the player's level 41 male of the same species puts the
        // Level and Love Balls at their highest values.
        scene.pokemon.setLevel(10);
        scene.pokemon.setGender(Gender.FEMALE);
        ClientBattle battle = battle(wild(40, 100, true, null), mine(41, Gender.MALE, scene.pokemon.getSpecies()));
        // On turn 1 the Quick Ball gives 5x and the Timer Ball just over 1.3x.
        assertBonus(5, Scene.BALLS.getQuickBall());
        assertBonus(1.30004883f, Scene.BALLS.getTimerBall());
        assertBonus(4, Scene.BALLS.getLevelBall());
        assertBonus(8, Scene.BALLS.getLoveBall());
        scene.target.setBattleId(UUID.randomUUID());
        assertBonus(1, Scene.BALLS.getSafariBall());

        // A "Turn 10" message moves the tracker on: the Quick Ball drops to 1x and the Timer Ball
        // rises to 4x.
        battle.getMessages().add(FormattedCharSequence.forward("Turn 10", Style.EMPTY));
        assertBonus(1, Scene.BALLS.getQuickBall());
        assertBonus(4, Scene.BALLS.getTimerBall());

        // The player's level against the target's 10: 40 gives 3x, 20 gives 2x, 10 gives 1x, while
        // 41 above gave 4x.
        Map<Integer, Float> levels = Map.of(40, 3f, 20, 2f, 10, 1f);
        levels.forEach((level, multiplier) -> {
            battle(wild(40, 100, true, null), mine(level, Gender.MALE, OTHER));
            assertBonus(multiplier, Scene.BALLS.getLevelBall());
        });
        // A different species of the opposite gender still gives 2.5x; the same gender, or a
        // genderless target, gives 1x.
        assertBonus(2.5f, Scene.BALLS.getLoveBall());
        battle(wild(40, 100, true, null), mine(30, Gender.FEMALE, scene.pokemon.getSpecies()));
        assertBonus(1, Scene.BALLS.getLoveBall());
        scene.pokemon.setGender(Gender.GENDERLESS);
        battle(wild(40, 100, true, null), mine(30, Gender.MALE, scene.pokemon.getSpecies()));
        assertBonus(1, Scene.BALLS.getLoveBall());
    }

    @Test
    void turnComesFromTheFirstTurnNumberOfEachBattle() {
        ClientBattle battle = battle(wild(40, 100, true, null), mine(30, Gender.MALE, OTHER));
        assertEquals(1, BattleTurnTracker.getCurrentTurn());
        // The first turn number in the message is taken, so 3 rather than 7.
        battle.getMessages().add(FormattedCharSequence.forward("Turn 3 begins, not turn 7", Style.EMPTY));
        assertEquals(3, BattleTurnTracker.getCurrentTurn());
        // Neither this out-of-range lowercase turn nor a message with no number moves the turn off
        // 3.
        battle.getMessages().add(FormattedCharSequence.forward("turn 99999999999", Style.EMPTY));
        battle.getMessages().add(FormattedCharSequence.forward("Sleep!", Style.EMPTY));
        assertEquals(3, BattleTurnTracker.getCurrentTurn());

        // Starting another battle resets the turn to 1.
        battle(wild(40, 100, true, null), mine(30, Gender.MALE, OTHER));
        assertEquals(1, BattleTurnTracker.getCurrentTurn());
    }
}
