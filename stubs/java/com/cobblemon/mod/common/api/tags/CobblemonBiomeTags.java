// Stand-in for Cobblemon's biome tags.
package com.cobblemon.mod.common.api.tags;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public final class CobblemonBiomeTags {
    /**
     * Only one tag here; Cobblemon defines many biome tags.
     */
    public static final TagKey<Biome> IS_TEMPERATE =
            new TagKey<>(ResourceLocation.fromNamespaceAndPath("cobblemon", "is_temperate"));

    private CobblemonBiomeTags() {
    }
}
