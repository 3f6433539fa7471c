// Stand-in for an actor of Cobblemon's client battle: a player's UUID, or a wild Pokemon.
package com.cobblemon.mod.common.client.battle;

import java.util.List;
import java.util.UUID;

public final class ClientBattleActor {
    private final UUID uuid;
    private final boolean wild;
    private final List<ActiveClientBattlePokemon> activePokemon;

    public ClientBattleActor(UUID uuid, boolean wild, ActiveClientBattlePokemon... activePokemon) {
        this.uuid = uuid;
        this.wild = wild;
        this.activePokemon = List.of(activePokemon);
    }

    public UUID getUuid() {
        return uuid;
    }

    public boolean isWild() {
        return wild;
    }

    public List<ActiveClientBattlePokemon> getActivePokemon() {
        return activePokemon;
    }
}
