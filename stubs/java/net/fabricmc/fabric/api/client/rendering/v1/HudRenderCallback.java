// Stand-in for Fabric API's HUD render callback, fired once per frame after the vanilla HUD.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(callbacks -> (graphics, tickCounter) -> {
        for (HudRenderCallback callback : callbacks) {
            callback.onHudRender(graphics, tickCounter);
        }
    });

    void onHudRender(GuiGraphics graphics, DeltaTracker tickCounter);
}
