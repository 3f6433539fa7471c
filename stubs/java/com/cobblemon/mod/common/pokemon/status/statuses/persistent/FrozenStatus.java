// Stand-in for Cobblemon's frozen status.
package com.cobblemon.mod.common.pokemon.status.statuses.persistent;

import com.cobblemon.mod.common.pokemon.status.PersistentStatus;

public class FrozenStatus extends PersistentStatus {
}
