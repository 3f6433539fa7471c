// Stand-in for Minecraft's item: its name is the translation of its description id.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class Item {
    private final String descriptionId;

    public Item(String descriptionId) {
        this.descriptionId = descriptionId;
    }

    public Component getDescription() {
        return Component.translatable(descriptionId);
    }
}
