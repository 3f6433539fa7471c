/*
 * Starts the mod as each loader would, Fabric through onInitializeClient and the HUD callback,
 * NeoForge through the mod constructor, a mod event bus and posted events. Each then draws one
 * frame over a Scene and checks that the type line "Water / Flying" appears.
 */
package com.solrario;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.gui.GuiGraphics;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import org.junit.jupiter.api.Test;

/** J1 and J2: each loader starts the mod, and its frame event draws the panels. */
class LoaderStartTest {

    @Test
    void fabricStartInstallsConfigAndDrawsOnEachHudFrame() {
        // The Scene comes first so the window, player and target exist; the config it installs is
        // then replaced by the loader's.
        new Scene();
        new SolraRioFabric().onInitializeClient();
        // The Fabric start installs the FabricConfig singleton as the mod's config.
        assertSame(FabricConfig.getInstance(), SolraRioConfig.get());

        GuiGraphics frame = new GuiGraphics();
        HudRenderCallback.EVENT.invoker().onHudRender(frame, DeltaTracker.ZERO);
        assertTrue(Scene.lines(frame).contains("Water / Flying"), Scene.lines(frame).toString());
    }

    @Test
    void neoForgeStartRegistersSpecConfigScreenAndDrawsOnRenderGuiPost() {
        new Scene();
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(SolraRioNeoForge.MODID);
        new SolraRioNeoForge(modBus, container);
        // The constructor registers SPEC as the CLIENT config and installs VALUES as the mod's
        // config.
        assertSame(NeoForgeConfig.SPEC, container.getConfigs().get(ModConfig.Type.CLIENT));
        assertSame(NeoForgeConfig.VALUES, SolraRioConfig.get());

        modBus.register(NeoForgeClientSetup.class);
        modBus.register(NeoForgeClientEvents.class);
        modBus.post(new FMLClientSetupEvent());
        // Once client setup has been posted, the config screen factory is registered.
        assertTrue(container.getCustomExtension(IConfigScreenFactory.class).isPresent());

        GuiGraphics frame = new GuiGraphics();
        modBus.post(new RenderGuiEvent.Post(frame));
        assertTrue(Scene.lines(frame).contains("Water / Flying"), Scene.lines(frame).toString());
    }
}
