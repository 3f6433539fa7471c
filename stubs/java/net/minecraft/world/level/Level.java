// Stand-in for Minecraft's level: day time (and the moon phase it gives), raw light per position, biome tags.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class Level {
    private long dayTime;
    private final Map<BlockPos, Integer> rawBrightness = new HashMap<>();
    private final Set<TagKey<Biome>> biomeTags = new HashSet<>();

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Eight phases, one per 24000-tick day. */
    public int getMoonPhase() {
        return (int) (dayTime / 24000L % 8L);
    }

    /** Full light (15) wherever none was set. */
    public int getMaxLocalRawBrightness(BlockPos pos) {
        return rawBrightness.getOrDefault(pos, 15);
    }

    public void setRawBrightness(BlockPos pos, int light) {
        rawBrightness.put(pos, light);
    }

    /** One biome covers the whole level. */
    public Holder<Biome> getBiome(BlockPos pos) {
        return biomeTags::contains;
    }

    public void addBiomeTag(TagKey<Biome> tag) {
        biomeTags.add(tag);
    }
}
