// Stand-in for Cobblemon's sleep status.
package com.cobblemon.mod.common.pokemon.status.statuses.persistent;

import com.cobblemon.mod.common.pokemon.status.PersistentStatus;

public class SleepStatus extends PersistentStatus {
}
