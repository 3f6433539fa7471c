/*
 * The client entry point loads the config and hands it to SolraRioConfig, then draws ClientOverlay
 * on every HUD render, ignoring the tick counter.
 */
package com.solrario;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public final class SolraRioFabric implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        SolraRioConfig.init(FabricConfig.getInstance());
        HudRenderCallback.EVENT.register((graphics, tickCounter) -> ClientOverlay.render(graphics));
    }
}
