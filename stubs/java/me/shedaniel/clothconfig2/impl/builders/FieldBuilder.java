// Stand-in for Cloth Config's entry builders (boolean toggle and enum selector).
package me.shedaniel.clothconfig2.impl.builders;

import java.util.function.Consumer;
import java.util.function.Function;
import me.shedaniel.clothconfig2.api.AbstractConfigListEntry;
import net.minecraft.network.chat.Component;

/**
 * One builder serves both kinds here, so boolean toggles also offer setEnumNameProvider, unlike
 * Cloth Config's separate toggle and enum builders.
 */
public final class FieldBuilder<T> {
    private final Component label;
    private final T value;
    private Component tooltip;
    private Function<T, Component> nameProvider;
    private Consumer<T> saveConsumer;

    public FieldBuilder(Component label, T value) {
        this.label = label;
        this.value = value;
    }

    /** This stand-in has no reset button, so the default is not kept. */
    public FieldBuilder<T> setDefaultValue(T defaultValue) {
        return this;
    }

    public FieldBuilder<T> setTooltip(Component tooltip) {
        this.tooltip = tooltip;
        return this;
    }

    public FieldBuilder<T> setEnumNameProvider(Function<T, Component> nameProvider) {
        this.nameProvider = nameProvider;
        return this;
    }

    public FieldBuilder<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() {
        return new AbstractConfigListEntry<>(label, value, tooltip, nameProvider, saveConsumer);
    }
}
