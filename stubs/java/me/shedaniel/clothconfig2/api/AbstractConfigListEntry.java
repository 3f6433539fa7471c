// Stand-in for a Cloth Config entry: label, value (shown through the enum name provider), tooltip and save consumer.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {
    private final Component label;
    private final Component tooltip;
    private final Function<T, Component> nameProvider;
    private final Consumer<T> saveConsumer;
    private T value;

    public AbstractConfigListEntry(Component label, T value, Component tooltip, Function<T, Component> nameProvider,
            Consumer<T> saveConsumer) {
        this.label = label;
        this.value = value;
        this.tooltip = tooltip;
        this.nameProvider = nameProvider;
        this.saveConsumer = saveConsumer;
    }

    public String getLabel() {
        return label.getString();
    }

    public void setValue(T value) {
        this.value = value;
    }

    public void save() {
        saveConsumer.accept(value);
    }

    /**
     * Builds the label: value (tooltip) text that the screen listings compare; Cloth Config
     * entries are drawn as widgets instead.
     */
    @Override
    public String toString() {
        String shown = nameProvider == null ? String.valueOf(value) : nameProvider.apply(value).getString();
        return getLabel() + ": " + shown + " (" + tooltip.getString() + ")";
    }
}
