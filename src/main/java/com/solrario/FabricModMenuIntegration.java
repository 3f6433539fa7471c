/*
 * Lets Mod Menu open FabricConfigScreen, passing its own screen as the parent to return to.
 */
package com.solrario;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public final class FabricModMenuIntegration implements ModMenuApi {

    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return FabricConfigScreen::create;
    }
}
