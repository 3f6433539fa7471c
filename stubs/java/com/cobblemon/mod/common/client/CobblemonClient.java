// Stand-in for Cobblemon's client state: the current battle and the Pokedex.
package com.cobblemon.mod.common.client;

import com.cobblemon.mod.common.client.battle.ClientBattle;

public final class CobblemonClient {
    public static final CobblemonClient INSTANCE = new CobblemonClient();

    private ClientBattle battle;
    private ClientPokedexManager clientPokedexData = new ClientPokedexManager();

    private CobblemonClient() {
    }

    public ClientBattle getBattle() {
        return battle;
    }

    public void setBattle(ClientBattle battle) {
        this.battle = battle;
    }

    public ClientPokedexManager getClientPokedexData() {
        return clientPokedexData;
    }

    public void setClientPokedexData(ClientPokedexManager clientPokedexData) {
        this.clientPokedexData = clientPokedexData;
    }
}
