// Stand-in for FML's physical side.
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT
}
