// Stand-in for a battle slot of Cobblemon's client battle, holding the Pokemon sent out.
package com.cobblemon.mod.common.client.battle;

public final class ActiveClientBattlePokemon {
    private final ClientBattlePokemon battlePokemon;

    public ActiveClientBattlePokemon(ClientBattlePokemon battlePokemon) {
        this.battlePokemon = battlePokemon;
    }

    public ClientBattlePokemon getBattlePokemon() {
        return battlePokemon;
    }
}
