// Stand-in for Minecraft's screen: opens no window; a settings screen lists its entries as text.
package net.minecraft.client.gui.screens;

import java.util.List;
import net.minecraft.network.chat.Component;

public class Screen {
    private final Component title;

    protected Screen(Component title) {
        this.title = title;
    }

    public Component getTitle() {
        return title;
    }

    /** One line per entry, as the screen shows it. */
    public List<String> listEntries() {
        return List.of();
    }
}
