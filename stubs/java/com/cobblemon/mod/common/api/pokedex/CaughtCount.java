// Stand-in for Cobblemon's Pokedex value "species caught": counts the entries owned.
package com.cobblemon.mod.common.api.pokedex;

import java.util.Collection;

public final class CaughtCount {
    public static final CaughtCount INSTANCE = new CaughtCount();

    private CaughtCount() {
    }

    public int calculate(Collection<PokedexEntryProgress> entries) {
        return (int) entries.stream().filter(progress -> progress == PokedexEntryProgress.OWNED).count();
    }
}
