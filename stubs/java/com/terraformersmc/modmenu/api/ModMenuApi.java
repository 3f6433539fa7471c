// Stand-in for Mod Menu's entrypoint type: a mod hands over the factory behind its Config button.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
