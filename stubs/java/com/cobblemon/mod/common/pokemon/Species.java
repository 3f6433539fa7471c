// Stand-in for Cobblemon's species: a name, an id and its standard form.
package com.cobblemon.mod.common.pokemon;

import java.util.Locale;
import net.minecraft.resources.ResourceLocation;

public final class Species {
    private final String name;
    private final FormData standardForm;

    public Species(String name, FormData standardForm) {
        this.name = name;
        this.standardForm = standardForm;
    }

    public String getName() {
        return name;
    }

    /**
     * This stub derives the id from the lowercased name, so Gyarados gives cobblemon:gyarados;
     * Cobblemon sets the id when it loads species.
     */
    public ResourceLocation getResourceIdentifier() {
        return ResourceLocation.fromNamespaceAndPath("cobblemon", name.toLowerCase(Locale.ROOT));
    }

    public FormData getStandardForm() {
        return standardForm;
    }
}
