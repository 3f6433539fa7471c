package com.solrario;

/**
 * Loader-agnostic config values. The data is exposed through an interface so the rendering logic
 * doesn't need to know which loader's config backs it.
 * <p>
 * Each loader's entry point fills in the {@link #init} slot before {@link ClientOverlay#render} runs.
 */
public final class SolraRioConfig {

    public enum DisplayMode { TEXT, EMBLEM, BOTH }

    public enum PanelPosition {
        TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
    }

    /**
     * Panel scale preset; a family of discrete sizes, each mapping to a {@link #scale} factor.
     */
    public enum PanelSize {
        /**
         * Scales 0.75, 1, 1.25 and 1.5; M leaves the panel unscaled.
         */
        S(0.75f),
        M(1f),
        L(1.25f),
        XL(1.5f);

        public final float scale;

        PanelSize(float scale) {
            this.scale = scale;
        }
    }

    public interface Values {
        boolean showName();

        boolean showTypes();

        boolean showMatchups();

        DisplayMode matchupDisplay();

        /** Which part of the screen the weakness panel renders in. */
        PanelPosition weaknessPanelPosition();

        /** Discrete scale preset for the weakness panel; see {@link PanelSize}. */
        PanelSize weaknessPanelSize();

        /** Master toggle for the catch-chance panel. */
        boolean showCatchInfo();

        /** Drop guaranteed-catch balls from the catch panel. */
        boolean excludeGuaranteedBalls();

        /** Rendering style for the catch panel rows, parallel to {@link #matchupDisplay()}. */
        DisplayMode catchDisplay();

        /** Where the catch panel renders (may share a position with the weakness panel). */
        PanelPosition catchPanelPosition();

        /** Discrete scale preset for the catch panel; see {@link PanelSize}. */
        PanelSize catchPanelSize();
    }

    /**
     * Null until init runs, and get() returns it as is, so init must come before any render.
     */
    private static Values values;

    private SolraRioConfig() {
    }

    /**
     * A later call replaces the previous implementation for all readers.
     */
    public static void init(Values impl) {
        SolraRioConfig.values = impl;
    }

    public static Values get() {
        return values;
    }
}
