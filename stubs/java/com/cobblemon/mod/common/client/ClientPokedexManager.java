// Stand-in for Cobblemon's client-side Pokedex: the progress per species.
package com.cobblemon.mod.common.client;

import com.cobblemon.mod.common.api.pokedex.CaughtCount;
import com.cobblemon.mod.common.api.pokedex.PokedexEntryProgress;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public final class ClientPokedexManager {
    private final Map<ResourceLocation, PokedexEntryProgress> progress = new HashMap<>();

    public PokedexEntryProgress getKnowledgeForSpecies(ResourceLocation species) {
        return progress.getOrDefault(species, PokedexEntryProgress.NONE);
    }

    public void setKnowledge(ResourceLocation species, PokedexEntryProgress knowledge) {
        progress.put(species, knowledge);
    }

    public int getGlobalCalculatedValue(CaughtCount value) {
        return value.calculate(progress.values());
    }
}
