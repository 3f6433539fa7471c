// Stand-in for Cobblemon's Pokedex progress on one species.
package com.cobblemon.mod.common.api.pokedex;

public enum PokedexEntryProgress {
    NONE, OWNED
}
