// Stand-in for Minecraft's item stack: an item and its hover name.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(new Item("block.minecraft.air"));

    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public Component getHoverName() {
        return item.getDescription();
    }
}
