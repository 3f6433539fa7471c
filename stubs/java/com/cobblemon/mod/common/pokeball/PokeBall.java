// Stand-in for Cobblemon's Poke Ball kind: an id and its catch rate modifier.
package com.cobblemon.mod.common.pokeball;

import com.cobblemon.mod.common.api.pokeball.catching.CatchRateModifier;
import net.minecraft.resources.ResourceLocation;

public final class PokeBall {
    private final ResourceLocation name;
    private final CatchRateModifier catchRateModifier;

    public PokeBall(ResourceLocation name, CatchRateModifier catchRateModifier) {
        this.name = name;
        this.catchRateModifier = catchRateModifier;
    }

    public ResourceLocation getName() {
        return name;
    }

    public CatchRateModifier getCatchRateModifier() {
        return catchRateModifier;
    }
}
