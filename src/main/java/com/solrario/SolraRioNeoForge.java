/*
 * Registers the client config spec with the mod container and passes NeoForgeConfig.VALUES to
 * SolraRioConfig, so SolraRioConfig.get() returns those values once this constructor has run.
 */
package com.solrario;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;

/**
 * NeoForge mod entry point.
 */
@Mod(SolraRioNeoForge.MODID)
public class SolraRioNeoForge {

    public static final String MODID = "solrario";

    private static ModContainer modContainer;

    public SolraRioNeoForge(IEventBus modEventBus, ModContainer modContainer) {
        SolraRioNeoForge.modContainer = modContainer;

        modContainer.registerConfig(ModConfig.Type.CLIENT, NeoForgeConfig.SPEC);

        // Must happen before the overlay first renders, since SolraRioConfig.get() stays null
        // until init is called.
        SolraRioConfig.init(NeoForgeConfig.VALUES);
    }

    static ModContainer getModContainer() {
        return modContainer;
    }
}
