// Stand-in for a Cloth Config category: a titled list of entries.
package me.shedaniel.clothconfig2.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;

/**
 * Constructed directly here; Cloth Config gets categories from ConfigBuilder.getOrCreateCategory.
 */
public final class ConfigCategory {
    private final Component title;
    private final List<AbstractConfigListEntry<?>> entries = new ArrayList<>();

    public ConfigCategory(Component title) {
        this.title = title;
    }

    public ConfigCategory addEntry(AbstractConfigListEntry<?> entry) {
        entries.add(entry);
        return this;
    }

    public Component getTitle() {
        return title;
    }

    public List<AbstractConfigListEntry<?>> getEntries() {
        return entries;
    }
}
