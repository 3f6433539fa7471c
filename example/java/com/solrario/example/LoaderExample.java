package com.solrario.example;

import com.cobblemon.mod.common.api.pokeball.PokeBalls;
import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity;
import com.cobblemon.mod.common.item.PokeBallItem;
import com.cobblemon.mod.common.pokeball.PokeBall;
import com.cobblemon.mod.common.pokemon.FormData;
import com.cobblemon.mod.common.pokemon.Pokemon;
import com.cobblemon.mod.common.pokemon.Species;
import com.solrario.FabricModMenuIntegration;
import com.solrario.NeoForgeClientEvents;
import com.solrario.NeoForgeClientSetup;
import com.solrario.SolraRioFabric;
import com.solrario.SolraRioNeoForge;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

/**
 * Does the host's part, and no more, for one loader: sets a scene up through the stand-ins, starts the
 * mod as that loader does, draws one HUD frame and opens the settings screen, printing both.
 * Run with the argument fabric or neoforge.
 */
public final class LoaderExample {
    private LoaderExample() {
    }

    public static void main(String[] args) {
        setUpScene();
        GuiGraphics frame = new GuiGraphics();
        Screen settings;
        if (args.length == 1 && args[0].equals("fabric")) {
            // Fabric Loader runs the "client" entrypoint of fabric.mod.json, then the HUD fires each frame.
            new SolraRioFabric().onInitializeClient();
            HudRenderCallback.EVENT.invoker().onHudRender(frame, DeltaTracker.ZERO);
            // Mod Menu's Config button opens the screen of the "modmenu" entrypoint's factory.
            settings = new FabricModMenuIntegration().getModConfigScreenFactory().create(null);
        } else if (args.length == 1 && args[0].equals("neoforge")) {
            // FML constructs the @Mod class, registers the @EventBusSubscriber classes and posts the events.
            IEventBus modBus = BusBuilder.builder().build();
            ModContainer container = new ModContainer(SolraRioNeoForge.MODID);
            new SolraRioNeoForge(modBus, container);
            modBus.register(NeoForgeClientSetup.class);
            modBus.register(NeoForgeClientEvents.class);
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new RenderGuiEvent.Post(frame));
            // The mod list's Config button opens the screen of the registered factory.
            settings = container.getCustomExtension(IConfigScreenFactory.class).orElseThrow()
                    .createScreen(container, null);
        } else {
            System.err.println("usage: LoaderExample fabric|neoforge");
            System.exit(2);
            return;
        }
        System.out.println("== HUD frame: " + frame.draws.size() + " draw calls ==");
        frame.draws.forEach(System.out::println);
        System.out.println("== " + settings.getTitle().getString() + " ==");
        settings.listEntries().forEach(System.out::println);
    }

    /** A night-time player carrying several kinds of Poke Ball, looking at a wounded wild Gyarados. */
    private static void setUpScene() {
        Minecraft mc = Minecraft.getInstance();
        mc.getWindow().setGuiScaledSize(640, 360);
        Level level = new Level();
        level.setDayTime(18000);
        mc.level = level;

        LocalPlayer player = new LocalPlayer(level);
        PokeBalls balls = PokeBalls.INSTANCE;
        Inventory inventory = player.getInventory();
        PokeBall[] hotbar = {balls.getGreatBall(), balls.getUltraBall(), balls.getPokeBall(), balls.getMasterBall(),
                balls.getGreatBall()};
        for (int slot = 0; slot < hotbar.length; slot++) {
            inventory.items.set(slot, new ItemStack(new PokeBallItem(hotbar[slot])));
        }
        inventory.offhand.set(0, new ItemStack(new PokeBallItem(balls.getDuskBall())));
        inventory.selected = 0;
        mc.player = player;

        Pokemon gyarados = new Pokemon(new Species("Gyarados",
                new FormData(45, new ElementalType("water"), new ElementalType("flying"))));
        gyarados.setLevel(30);
        gyarados.setHealth(40, 100);
        PokemonEntity target = new PokemonEntity(level, gyarados);
        level.setRawBrightness(target.blockPosition(), 4);
        mc.hitResult = new EntityHitResult(target);
    }
}
