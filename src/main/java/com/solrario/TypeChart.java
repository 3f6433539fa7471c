/*
 * Holds a square table of type damage multipliers, with attacker rows and defender columns indexed
 * by enum ordinal, and answers lookups for single or dual defender typings. The static initializer
 * first makes every cell neutral and then overwrites the non-neutral matchups through set. After
 * class initialization the table is only read, by multiplier, which multiplies the attacker's
 * factor against each defender type present.
 */
package com.solrario;

import java.util.Arrays;

/**
 * Type effectiveness data, including Fairy.
 * <p>
 * Built programmatically: every matchup defaults to 1x and only the
 * non-neutral entries are set. Read as: attacker type against defender type.
 */
final class TypeChart {
    /**
     * The table size follows the enum count, so a newly added PType gets a row and column that
     * stay neutral until set calls are added for it.
     */
    private static final int SIZE = PType.values().length;
    /**
     * The first index is the attacker ordinal and the second is the defender ordinal. Only set
     * writes to this array, and it is only called from the static block.
     */
    private static final double[][] CHART = new double[SIZE][SIZE];

    static {
        // This fill is required because a new double array starts at 0.0. Without it, every pair
        // without a set call would read as an immunity.
        for (double[] row : CHART) {
            Arrays.fill(row, 1.0);
        }
        // Normal
        set(PType.NORMAL, PType.ROCK, 0.5);
        set(PType.NORMAL, PType.GHOST, 0.0);
        set(PType.NORMAL, PType.STEEL, 0.5);

        // Fire
        set(PType.FIRE, PType.FIRE, 0.5);
        set(PType.FIRE, PType.WATER, 0.5);
        set(PType.FIRE, PType.GRASS, 2.0);
        set(PType.FIRE, PType.ICE, 2.0);
        set(PType.FIRE, PType.BUG, 2.0);
        set(PType.FIRE, PType.ROCK, 0.5);
        set(PType.FIRE, PType.DRAGON, 0.5);
        set(PType.FIRE, PType.STEEL, 2.0);

        // Water
        set(PType.WATER, PType.FIRE, 2.0);
        set(PType.WATER, PType.WATER, 0.5);
        set(PType.WATER, PType.GRASS, 0.5);
        set(PType.WATER, PType.GROUND, 2.0);
        set(PType.WATER, PType.ROCK, 2.0);
        set(PType.WATER, PType.DRAGON, 0.5);

        // Electric
        set(PType.ELECTRIC, PType.WATER, 2.0);
        set(PType.ELECTRIC, PType.ELECTRIC, 0.5);
        set(PType.ELECTRIC, PType.GRASS, 0.5);
        set(PType.ELECTRIC, PType.GROUND, 0.0);
        set(PType.ELECTRIC, PType.FLYING, 2.0);
        set(PType.ELECTRIC, PType.DRAGON, 0.5);

        // Grass
        set(PType.GRASS, PType.FIRE, 0.5);
        set(PType.GRASS, PType.WATER, 2.0);
        set(PType.GRASS, PType.GRASS, 0.5);
        set(PType.GRASS, PType.POISON, 0.5);
        set(PType.GRASS, PType.GROUND, 2.0);
        set(PType.GRASS, PType.FLYING, 0.5);
        set(PType.GRASS, PType.BUG, 0.5);
        set(PType.GRASS, PType.ROCK, 2.0);
        set(PType.GRASS, PType.DRAGON, 0.5);
        set(PType.GRASS, PType.STEEL, 0.5);

        // Ice
        set(PType.ICE, PType.FIRE, 0.5);
        set(PType.ICE, PType.WATER, 0.5);
        set(PType.ICE, PType.GRASS, 2.0);
        set(PType.ICE, PType.ICE, 0.5);
        set(PType.ICE, PType.GROUND, 2.0);
        set(PType.ICE, PType.FLYING, 2.0);
        set(PType.ICE, PType.DRAGON, 2.0);
        set(PType.ICE, PType.STEEL, 0.5);

        // Fighting
        set(PType.FIGHTING, PType.NORMAL, 2.0);
        set(PType.FIGHTING, PType.ICE, 2.0);
        set(PType.FIGHTING, PType.POISON, 0.5);
        set(PType.FIGHTING, PType.FLYING, 0.5);
        set(PType.FIGHTING, PType.PSYCHIC, 0.5);
        set(PType.FIGHTING, PType.BUG, 0.5);
        set(PType.FIGHTING, PType.ROCK, 2.0);
        set(PType.FIGHTING, PType.GHOST, 0.0);
        set(PType.FIGHTING, PType.DARK, 2.0);
        set(PType.FIGHTING, PType.STEEL, 2.0);
        set(PType.FIGHTING, PType.FAIRY, 0.5);

        // Poison
        set(PType.POISON, PType.GRASS, 2.0);
        set(PType.POISON, PType.POISON, 0.5);
        set(PType.POISON, PType.GROUND, 0.5);
        set(PType.POISON, PType.ROCK, 0.5);
        set(PType.POISON, PType.GHOST, 0.5);
        set(PType.POISON, PType.STEEL, 0.0);
        set(PType.POISON, PType.FAIRY, 2.0);

        // Ground
        set(PType.GROUND, PType.FIRE, 2.0);
        set(PType.GROUND, PType.ELECTRIC, 2.0);
        set(PType.GROUND, PType.GRASS, 0.5);
        set(PType.GROUND, PType.POISON, 2.0);
        set(PType.GROUND, PType.FLYING, 0.0);
        set(PType.GROUND, PType.BUG, 0.5);
        set(PType.GROUND, PType.ROCK, 2.0);
        set(PType.GROUND, PType.STEEL, 2.0);

        // Flying
        set(PType.FLYING, PType.ELECTRIC, 0.5);
        set(PType.FLYING, PType.GRASS, 2.0);
        set(PType.FLYING, PType.FIGHTING, 2.0);
        set(PType.FLYING, PType.BUG, 2.0);
        set(PType.FLYING, PType.ROCK, 0.5);
        set(PType.FLYING, PType.STEEL, 0.5);

        // Psychic
        set(PType.PSYCHIC, PType.FIGHTING, 2.0);
        set(PType.PSYCHIC, PType.POISON, 2.0);
        set(PType.PSYCHIC, PType.PSYCHIC, 0.5);
        set(PType.PSYCHIC, PType.DARK, 0.0);
        set(PType.PSYCHIC, PType.STEEL, 0.5);

        // Bug
        set(PType.BUG, PType.FIRE, 0.5);
        set(PType.BUG, PType.GRASS, 2.0);
        set(PType.BUG, PType.FIGHTING, 0.5);
        set(PType.BUG, PType.POISON, 0.5);
        set(PType.BUG, PType.FLYING, 0.5);
        set(PType.BUG, PType.PSYCHIC, 2.0);
        set(PType.BUG, PType.GHOST, 0.5);
        set(PType.BUG, PType.DARK, 2.0);
        set(PType.BUG, PType.STEEL, 0.5);
        set(PType.BUG, PType.FAIRY, 0.5);

        // Rock
        set(PType.ROCK, PType.FIRE, 2.0);
        set(PType.ROCK, PType.ICE, 2.0);
        set(PType.ROCK, PType.FIGHTING, 0.5);
        set(PType.ROCK, PType.GROUND, 0.5);
        set(PType.ROCK, PType.FLYING, 2.0);
        set(PType.ROCK, PType.BUG, 2.0);
        set(PType.ROCK, PType.STEEL, 0.5);

        // Ghost
        set(PType.GHOST, PType.NORMAL, 0.0);
        set(PType.GHOST, PType.PSYCHIC, 2.0);
        set(PType.GHOST, PType.GHOST, 2.0);
        set(PType.GHOST, PType.DARK, 0.5);

        // Dragon
        set(PType.DRAGON, PType.DRAGON, 2.0);
        set(PType.DRAGON, PType.STEEL, 0.5);
        set(PType.DRAGON, PType.FAIRY, 0.0);

        // Dark
        set(PType.DARK, PType.FIGHTING, 0.5);
        set(PType.DARK, PType.PSYCHIC, 2.0);
        set(PType.DARK, PType.GHOST, 2.0);
        set(PType.DARK, PType.DARK, 0.5);
        set(PType.DARK, PType.FAIRY, 0.5);

        // Steel
        set(PType.STEEL, PType.FIRE, 0.5);
        set(PType.STEEL, PType.WATER, 0.5);
        set(PType.STEEL, PType.ELECTRIC, 0.5);
        set(PType.STEEL, PType.ICE, 2.0);
        set(PType.STEEL, PType.ROCK, 2.0);
        set(PType.STEEL, PType.STEEL, 0.5);
        set(PType.STEEL, PType.FAIRY, 2.0);

        // Fairy
        set(PType.FAIRY, PType.FIRE, 0.5);
        set(PType.FAIRY, PType.FIGHTING, 2.0);
        set(PType.FAIRY, PType.POISON, 0.5);
        set(PType.FAIRY, PType.DRAGON, 2.0);
        set(PType.FAIRY, PType.DARK, 2.0);
        set(PType.FAIRY, PType.STEEL, 0.5);
    }

    /**
     * The class has no instances, so all access goes through its static methods.
     */
    private TypeChart() {
    }

    /**
     * Each call overwrites whatever the cell held before, so a repeated pair keeps its last value.
     * Ordinals are always below SIZE, which keeps the index in range.
     */
    private static void set(PType attacker, PType defender, double multiplier) {
        CHART[attacker.ordinal()][defender.ordinal()] = multiplier;
    }

    /** Damage multiplier when attacker's moves hit a defender with the given types. */
    static double multiplier(PType attacker, PType defenderType1, PType defenderType2) {
        // The defender's first type must be non-null, because ordinal() on null throws. The
        // overlay checks for this before it calls here.
        double multiplier = CHART[attacker.ordinal()][defenderType1.ordinal()];
        // A null second type means the defender has one type. Example: ICE against GRASS/FLYING
        // gives 2.0 × 2.0 = 4.0, and ELECTRIC against WATER/GROUND gives 2.0 × 0.0 = 0.0.
        if (defenderType2 != null) {
            multiplier *= CHART[attacker.ordinal()][defenderType2.ordinal()];
        }
        // Every table entry is 0, 0.5, 1 or 2, so the product is always one of 0, 0.25, 0.5, 1, 2
        // or 4. All of these are exact in binary floating point.
        return multiplier;
    }
}
