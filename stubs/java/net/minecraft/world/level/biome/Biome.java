// Stand-in for Minecraft's biome; only its tags are read, through the level's Holder.
package net.minecraft.world.level.biome;

public final class Biome {
    private Biome() {
    }
}
