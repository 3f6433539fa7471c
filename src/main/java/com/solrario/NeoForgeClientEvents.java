/*
 * Listens on the client only for the post-render GUI event and hands each frame's GuiGraphics to
 * ClientOverlay.render, so the overlay draws after the rest of the HUD.
 */
package com.solrario;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/** Client events: draws the HUD overlay each frame. */
@EventBusSubscriber(modid = "solrario", value = Dist.CLIENT)
public final class NeoForgeClientEvents {
	private NeoForgeClientEvents() {}

	@SubscribeEvent
	public static void onRenderGui(RenderGuiEvent.Post event) {
		ClientOverlay.render(event.getGuiGraphics());
	}
}
