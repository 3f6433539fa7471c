package com.solrario;

import com.cobblemon.mod.common.api.types.ElementalType;
import java.util.Locale;

/**
 * The 18 types and their index in the type sprite atlas.
 */
public enum PType {
	/**
	 * atlasIndex is the sprite's slot in the type atlas, independent of declaration order; the
	 * numbers have to match the atlas image.
	 */
	NORMAL("Normal", 0), FIRE("Fire", 1), WATER("Water", 2), GRASS("Grass", 3),
	ELECTRIC("Electric", 4), ICE("Ice", 5), FIGHTING("Fighting", 6), POISON("Poison", 7),
	GROUND("Ground", 8), FLYING("Flying", 9), PSYCHIC("Psychic", 10), BUG("Bug", 11),
	ROCK("Rock", 12), GHOST("Ghost", 13), DRAGON("Dragon", 14), DARK("Dark", 15),
	STEEL("Steel", 16), FAIRY("Fairy", 17);

	/** Maps a Cobblemon type into the HUD's own enum; null for a null or unknown type. */
	public static PType fromCobblemon(ElementalType type) {
		if (type == null) return null;
		String name = type.getName();
		for (PType t : values()) {
			// Matches Cobblemon's type name case-insensitively; a type outside these 18 yields
			// null, so callers must handle null.
			if (t.displayName.equalsIgnoreCase(name)) return t;
		}
		return null;
	}

	public final String displayName;
	public final int atlasIndex;

	PType(String displayName, int atlasIndex) {
		this.displayName = displayName;
		this.atlasIndex = atlasIndex;
	}

	/** Localized on-screen name (follows the player's Minecraft language via Cobblemon's own type lang). */
	public String localizedName() {
		// The key uses the lowercased displayName, e.g. FIRE gives cobblemon.type.fire.
		return Lang.translate("cobblemon.type." + displayName.toLowerCase(Locale.ROOT));
	}
}
