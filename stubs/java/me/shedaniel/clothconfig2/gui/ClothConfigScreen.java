// Stand-in for Cloth Config's built screen: lists its categories and entries, lets a caller change an
// entry, and Save runs every entry's save consumer, then the saving runnable.
package me.shedaniel.clothconfig2.gui;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import me.shedaniel.clothconfig2.api.ConfigCategory;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class ClothConfigScreen extends Screen {
    private final List<ConfigCategory> categories;
    private final Runnable savingRunnable;

    public ClothConfigScreen(Component title, Collection<ConfigCategory> categories, Runnable savingRunnable) {
        super(title);
        this.categories = List.copyOf(categories);
        this.savingRunnable = savingRunnable;
    }

    @Override
    public List<String> listEntries() {
        List<String> lines = new ArrayList<>();
        for (ConfigCategory category : categories) {
            lines.add("[" + category.getTitle().getString() + "]");
            category.getEntries().forEach(entry -> lines.add("  " + entry));
        }
        return lines;
    }

    /** Sets the entry shown under this label, as a player's click would. */
    @SuppressWarnings("unchecked")
    public void setValue(String label, Object value) {
        ((AbstractConfigListEntry<Object>) categories.stream().flatMap(category -> category.getEntries().stream())
                .filter(entry -> entry.getLabel().equals(label)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("no entry " + label))).setValue(value);
    }

    public void save() {
        categories.forEach(category -> category.getEntries().forEach(AbstractConfigListEntry::save));
        savingRunnable.run();
    }
}
