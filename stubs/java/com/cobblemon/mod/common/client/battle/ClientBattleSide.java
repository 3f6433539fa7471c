// Stand-in for one side of Cobblemon's client battle.
package com.cobblemon.mod.common.client.battle;

import java.util.List;

public final class ClientBattleSide {
    private final List<ClientBattleActor> actors;

    public ClientBattleSide(ClientBattleActor... actors) {
        this.actors = List.of(actors);
    }

    public List<ClientBattleActor> getActors() {
        return actors;
    }
}
