// Stand-in for Cobblemon's paralysis status.
package com.cobblemon.mod.common.pokemon.status.statuses.persistent;

import com.cobblemon.mod.common.pokemon.status.PersistentStatus;

public class ParalysisStatus extends PersistentStatus {
}
