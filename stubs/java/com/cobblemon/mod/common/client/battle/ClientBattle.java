// Stand-in for Cobblemon's client battle: two sides, the wild actor among them, and the message queue.
package com.cobblemon.mod.common.client.battle;

import java.util.List;

public final class ClientBattle {
    private final List<ClientBattleSide> sides;
    private final ClientBattleMessageQueue messages = new ClientBattleMessageQueue();

    public ClientBattle(ClientBattleSide side1, ClientBattleSide side2) {
        this.sides = List.of(side1, side2);
    }

    public List<ClientBattleSide> getSides() {
        return sides;
    }

    public ClientBattleActor findWildActor() {
        return sides.stream().flatMap(side -> side.getActors().stream())
                .filter(ClientBattleActor::isWild).findFirst().orElse(null);
    }

    public ClientBattleMessageQueue getMessages() {
        return messages;
    }
}
