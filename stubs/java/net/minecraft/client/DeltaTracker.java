// Stand-in for Minecraft's frame timer, handed to HUD callbacks.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() {
    };
}
