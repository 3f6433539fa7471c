/*
 * During client setup, registers NeoForge's generic ConfigurationScreen as this mod's config
 * screen factory on the mod container that SolraRioNeoForge holds.
 */
package com.solrario;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/** Client setup: registers the config screen extension point. */
@EventBusSubscriber(modid = "solrario", value = Dist.CLIENT)
public final class NeoForgeClientSetup {
	private NeoForgeClientSetup() {}

	@SubscribeEvent
	static void onClientSetup(final FMLClientSetupEvent event) {
		// ConfigurationScreen::new fits the factory's shape, which takes the mod container and the
		// parent screen to return to.
		SolraRioNeoForge.getModContainer().registerExtensionPoint(
				IConfigScreenFactory.class, ConfigurationScreen::new);
	}
}
