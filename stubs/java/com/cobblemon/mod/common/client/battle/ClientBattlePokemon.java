// Stand-in for a Pokemon as Cobblemon's client battle knows it; its HP is a flat value or a 0-1 fraction.
package com.cobblemon.mod.common.client.battle;

import com.cobblemon.mod.common.pokemon.Gender;
import com.cobblemon.mod.common.pokemon.Species;
import com.cobblemon.mod.common.pokemon.status.PersistentStatus;
import java.util.UUID;

public final class ClientBattlePokemon {
    private final UUID uuid;
    private final Species species;
    private final int level;
    private final Gender gender;
    /**
     * The HP is fixed when this stub is built, whereas Cobblemon's client battle Pokemon updates
     * its HP as the battle goes on.
     */
    private final float hpValue;
    private final float maxHp;
    private final boolean hpFlat;
    private final PersistentStatus status;

    public ClientBattlePokemon(UUID uuid, Species species, int level, Gender gender, float hpValue, float maxHp,
            boolean hpFlat, PersistentStatus status) {
        this.uuid = uuid;
        this.species = species;
        this.level = level;
        this.gender = gender;
        this.hpValue = hpValue;
        this.maxHp = maxHp;
        this.hpFlat = hpFlat;
        this.status = status;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Species getSpecies() {
        return species;
    }

    public int getLevel() {
        return level;
    }

    public Gender getGender() {
        return gender;
    }

    public float getHpValue() {
        return hpValue;
    }

    public float getMaxHp() {
        return maxHp;
    }

    public boolean isHpFlat() {
        return hpFlat;
    }

    public PersistentStatus getStatus() {
        return status;
    }
}
