// Stand-in for Minecraft's game options: only the F1 "hide GUI" switch.
package net.minecraft.client;

public final class Options {
    public boolean hideGui;
}
