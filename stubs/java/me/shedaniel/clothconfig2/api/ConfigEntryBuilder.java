// Stand-in for Cloth Config's entry builder factory.
package me.shedaniel.clothconfig2.api;

import me.shedaniel.clothconfig2.impl.builders.FieldBuilder;
import net.minecraft.network.chat.Component;

public final class ConfigEntryBuilder {
    public FieldBuilder<Boolean> startBooleanToggle(Component label, boolean value) {
        return new FieldBuilder<>(label, value);
    }

    /**
     * Ignores type, which Cloth Config uses to list the enum's constants.
     */
    public <T extends Enum<?>> FieldBuilder<T> startEnumSelector(Component label, Class<T> type, T value) {
        return new FieldBuilder<>(label, value);
    }
}
