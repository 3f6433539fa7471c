package com.solrario;

import net.minecraft.network.chat.Component;

/** Resolves Minecraft {@link Component}s on the client. */
final class Lang {
	private Lang() {}

	/** Resolve a lang key to the player's current language. */
	static String translate(String key) {
		// getString() flattens the component in the current language; a key with no translation
		// comes back as the key itself.
		return Component.translatable(key).getString();
	}
}
