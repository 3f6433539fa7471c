// Stand-in for Minecraft's GUI renderer: draws nothing, records each call in screen coordinates.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public final class GuiGraphics {
    /** One draw call: what kind, its screen rectangle, its text, item or texture cell, and colour. */
    public record Draw(String kind, float x, float y, float width, float height, String what, int color) {
        @Override
        public String toString() {
            return String.format("%-4s at %6.1f,%6.1f size %5.1fx%4.1f #%06X %s", kind, x, y, width, height,
                    color & 0xFFFFFF, what);
        }
    }

    public final List<Draw> draws = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack pose() {
        return pose;
    }

    private void record(String kind, float x, float y, float width, float height, String what, int color) {
        draws.add(new Draw(kind, pose.screenX(x), pose.screenY(y), width * pose.scaleX(), height * pose.scaleY(),
                what, color));
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record("fill", x1, y1, x2 - x1, y2 - y1, "", color);
    }

    /**
     * Ignores dropShadow and returns nothing, whereas Minecraft draws the shadow and returns an
     * int.
     */
    public void drawString(Font font, String text, int x, int y, int color, boolean dropShadow) {
        record("text", x, y, font.width(text), font.lineHeight, text, color);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) {
        drawString(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void renderItem(ItemStack stack, int x, int y) {
        record("item", x, y, 16, 16, stack.getHoverName().getString(), 0xFFFFFF);
    }

    /**
     * Ignores textureWidth and textureHeight, which Minecraft uses to scale u and v.
     */
    public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height,
            int textureWidth, int textureHeight) {
        record("blit", x, y, width, height, texture + " cell " + (int) u + "," + (int) v, 0xFFFFFF);
    }
}
