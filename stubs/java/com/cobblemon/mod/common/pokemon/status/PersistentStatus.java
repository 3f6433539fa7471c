// Stand-in for Cobblemon's persistent (out-of-battle) status condition.
package com.cobblemon.mod.common.pokemon.status;

public class PersistentStatus {
}
