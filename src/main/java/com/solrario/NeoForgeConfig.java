/*
 * Defines the NeoForge ModConfigSpec for the overlay's settings and exposes it through the shared
 * SolraRioConfig.Values interface. The static initializer defines every value on one builder and
 * then freezes it into SPEC. The VALUES adapter reads the stored value on each call and converts
 * the loader-side enums to the common enums by constant name. The local enums implement
 * TranslatableEnum so the config screen shows a localized option name, keyed by group and
 * lowercased constant.
 */
package com.solrario;

import java.util.Locale;
import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.TranslatableEnum;

/** The NeoForge config spec behind the shared mod config API. */
final class NeoForgeConfig {
	/**
	 * Constant names must match SolraRioConfig.DisplayMode exactly: toCommon maps by name,
	 * and valueOf throws IllegalArgumentException for a name the common enum lacks.
	 */
	enum DisplayMode implements TranslatableEnum {
		TEXT, EMBLEM, BOTH;

		@Override
		public Component getTranslatedName() {
			// For example, EMBLEM gives the key solrario.configuration.displayMode.emblem.
			return translatedOption("displayMode", this);
		}

		SolraRioConfig.DisplayMode toCommon() {
			return SolraRioConfig.DisplayMode.valueOf(name());
		}
	}

	/**
	 * As with DisplayMode, each constant name must also exist in SolraRioConfig.PanelPosition, or
	 * toCommon throws IllegalArgumentException when the value is read.
	 */
	enum PanelPosition implements TranslatableEnum {
		TOP, BOTTOM, LEFT, RIGHT, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT;

		@Override
		public Component getTranslatedName() {
			return translatedOption("panelPosition", this);
		}

		SolraRioConfig.PanelPosition toCommon() {
			return SolraRioConfig.PanelPosition.valueOf(name());
		}
	}

	/**
	 * S to XL are only names here; the scale each size stands for is on the common
	 * SolraRioConfig.PanelSize.
	 */
	enum PanelSize implements TranslatableEnum {
		S, M, L, XL;

		@Override
		public Component getTranslatedName() {
			return translatedOption("panelSize", this);
		}

		SolraRioConfig.PanelSize toCommon() {
			return SolraRioConfig.PanelSize.valueOf(name());
		}
	}

	/**
	 * Frozen from the builder when the class loads; the value handles below read through whatever
	 * config NeoForge has loaded for this spec.
	 */
	static final ModConfigSpec SPEC;

	/**
	 * The static block assigns each handle exactly once. Its key in the file is the string passed
	 * to define or defineEnum.
	 */
	private static final ModConfigSpec.BooleanValue SHOW_NAME;
	private static final ModConfigSpec.BooleanValue SHOW_TYPES;

	private static final ModConfigSpec.BooleanValue SHOW_MATCHUPS;
	private static final ModConfigSpec.EnumValue<DisplayMode> MATCHUP_DISPLAY;
	private static final ModConfigSpec.EnumValue<PanelPosition> WEAKNESS_PANEL_POSITION;
	private static final ModConfigSpec.EnumValue<PanelSize> WEAKNESS_PANEL_SIZE;

	private static final ModConfigSpec.BooleanValue SHOW_CATCH_INFO;
	private static final ModConfigSpec.BooleanValue EXCLUDE_GUARANTEED_BALLS;
	private static final ModConfigSpec.EnumValue<DisplayMode> CATCH_DISPLAY;
	private static final ModConfigSpec.EnumValue<PanelPosition> CATCH_PANEL_POSITION;
	private static final ModConfigSpec.EnumValue<PanelSize> CATCH_PANEL_SIZE;

	/** Translatable name of an enum option in the config screen. */
	private static Component translatedOption(String group, Enum<?> value) {
		// Keys use the lowercased constant name, e.g. panelPosition with TOP_LEFT gives
		// solrario.configuration.panelPosition.top_left.
		return Component.translatable(
				"solrario.configuration." + group + "." + value.name().toLowerCase(Locale.ROOT));
	}

	static {
		// Every value must be defined on this single builder before build() is called. The comment
		// strings become the comments shown with each entry.
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();
		SHOW_NAME = builder
				.comment("Show the Cobblemon's name in the overlay.")
				.define("showName", true);
		SHOW_TYPES = builder
				.comment("Show the Cobblemon's own type(s) in the overlay.")
				.define("showTypes", true);

		SHOW_MATCHUPS = builder
				.comment("Show the weakness/resistance/immunity breakdown in the overlay.")
				.define("showMatchups", true);
		// defineEnum takes the allowed set from the default's class, so only TEXT, EMBLEM or BOTH
		// are valid for this entry.
		MATCHUP_DISPLAY = builder
				.comment("How the weakness/resistance/immunity types are displayed.",
						"TEXT: type names as text. EMBLEM: Cobblemon's own type icons. BOTH: icon followed by the name.")
				.defineEnum("matchupDisplay", DisplayMode.EMBLEM);
		WEAKNESS_PANEL_POSITION = builder
				.comment("Where the weakness/resistance panel is anchored on screen.")
				.defineEnum("weaknessPanelPosition", PanelPosition.TOP);
		WEAKNESS_PANEL_SIZE = builder
				.comment("The size of the weakness/resistance panel.")
				.defineEnum("weaknessPanelSize", PanelSize.M);

		SHOW_CATCH_INFO = builder
				.comment("Show a catch-chance panel for the Poke Balls you're carrying.")
				.define("showCatchInfo", true);
		// This is only a stored flag. Deciding which balls count as a guaranteed capture is left
		// to the code that builds the catch panel.
		EXCLUDE_GUARANTEED_BALLS = builder
				.comment("Exclude Poke Balls with a guaranteed capture (e.g. Master Ball) from the catch-chance panel.")
				.define("excludeGuaranteedBalls", true);
		CATCH_DISPLAY = builder
				.comment("How the Poke Ball is displayed in the catch-chance panel.",
						"TEXT: ball name as text. EMBLEM: the ball's icon. BOTH: icon followed by the name.")
				.defineEnum("catchDisplay", DisplayMode.BOTH);
		CATCH_PANEL_POSITION = builder
				.comment("Where the catch-chance panel is anchored on screen.")
				.defineEnum("catchPanelPosition", PanelPosition.RIGHT);
		CATCH_PANEL_SIZE = builder
				.comment("The size of the catch-chance panel.")
				.defineEnum("catchPanelSize", PanelSize.M);
		// Called last, so SPEC covers all eleven values defined above.
		SPEC = builder.build();
	}

	/**
	 * Each getter calls get() again on every read and keeps no copy, so a change made in the
	 * config screen shows up on the next read.
	 */
	static final SolraRioConfig.Values VALUES = new SolraRioConfig.Values() {
		@Override
		public boolean showName() {
			return SHOW_NAME.get();
		}

		@Override
		public boolean showTypes() {
			return SHOW_TYPES.get();
		}

		@Override
		public boolean showMatchups() {
			return SHOW_MATCHUPS.get();
		}

		@Override
		public SolraRioConfig.DisplayMode matchupDisplay() {
			// The mapping goes by name: for example, a stored BOTH becomes
			// SolraRioConfig.DisplayMode.BOTH.
			return MATCHUP_DISPLAY.get().toCommon();
		}

		@Override
		public SolraRioConfig.PanelPosition weaknessPanelPosition() {
			return WEAKNESS_PANEL_POSITION.get().toCommon();
		}

		@Override
		public SolraRioConfig.PanelSize weaknessPanelSize() {
			return WEAKNESS_PANEL_SIZE.get().toCommon();
		}

		@Override
		public boolean showCatchInfo() {
			return SHOW_CATCH_INFO.get();
		}

		@Override
		public boolean excludeGuaranteedBalls() {
			return EXCLUDE_GUARANTEED_BALLS.get();
		}

		@Override
		public SolraRioConfig.DisplayMode catchDisplay() {
			return CATCH_DISPLAY.get().toCommon();
		}

		@Override
		public SolraRioConfig.PanelPosition catchPanelPosition() {
			return CATCH_PANEL_POSITION.get().toCommon();
		}

		@Override
		public SolraRioConfig.PanelSize catchPanelSize() {
			return CATCH_PANEL_SIZE.get().toCommon();
		}
	};

	/**
	 * The class holds only static state and is never instantiated.
	 */
	private NeoForgeConfig() {}
}
