// Stand-in for Cobblemon's form: catch rate and typing.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.types.ElementalType;

public final class FormData {
    private final int catchRate;
    private final ElementalType primaryType;
    private final ElementalType secondaryType;

    public FormData(int catchRate, ElementalType primaryType, ElementalType secondaryType) {
        this.catchRate = catchRate;
        this.primaryType = primaryType;
        this.secondaryType = secondaryType;
    }

    public int getCatchRate() {
        return catchRate;
    }

    public ElementalType getPrimaryType() {
        return primaryType;
    }

    public ElementalType getSecondaryType() {
        return secondaryType;
    }
}
