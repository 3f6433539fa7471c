// Stand-in for Cobblemon's bad poison status.
package com.cobblemon.mod.common.pokemon.status.statuses.persistent;

import com.cobblemon.mod.common.pokemon.status.PersistentStatus;

public class PoisonBadlyStatus extends PersistentStatus {
}
