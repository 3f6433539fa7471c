// Stand-in for Cobblemon's burn status.
package com.cobblemon.mod.common.pokemon.status.statuses.persistent;

import com.cobblemon.mod.common.pokemon.status.PersistentStatus;

public class BurnStatus extends PersistentStatus {
}
