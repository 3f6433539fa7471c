// Stand-in for Cobblemon's holder of a Pokemon's persistent status.
package com.cobblemon.mod.common.pokemon.status;

public final class PersistentStatusContainer {
    private final PersistentStatus status;

    public PersistentStatusContainer(PersistentStatus status) {
        this.status = status;
    }

    public PersistentStatus getStatus() {
        return status;
    }
}
