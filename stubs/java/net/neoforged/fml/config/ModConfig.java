// Stand-in for FML's mod config; only its kinds are used.
package net.neoforged.fml.config;

public final class ModConfig {
    public enum Type {
        CLIENT
    }

    private ModConfig() {
    }
}
