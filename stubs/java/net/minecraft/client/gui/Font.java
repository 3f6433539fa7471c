// Stand-in for Minecraft's font: every character is 6 units wide and a line is 9 tall.
package net.minecraft.client.gui;

public final class Font {
    public final int lineHeight = 9;

    public int width(String text) {
        return text.codePointCount(0, text.length()) * 6;
    }
}
