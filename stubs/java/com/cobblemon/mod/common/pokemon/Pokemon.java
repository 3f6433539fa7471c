// Stand-in for Cobblemon's Pokemon: species and form, level, health, gender, status and UUID.
package com.cobblemon.mod.common.pokemon;

import com.cobblemon.mod.common.api.types.ElementalType;
import com.cobblemon.mod.common.pokemon.status.PersistentStatusContainer;
import java.util.UUID;
import net.minecraft.network.chat.Component;

public class Pokemon {
    private final UUID uuid = UUID.randomUUID();
    private final Species species;
    private int level = 1;
    private int currentHealth = 100;
    private int maxHealth = 100;
    private Gender gender = Gender.GENDERLESS;
    private PersistentStatusContainer status;

    public Pokemon(Species species) {
        this.species = species;
    }

    public UUID getUuid() {
        return uuid;
    }

    public Species getSpecies() {
        return species;
    }

    /**
     * Always the standard form, whereas Cobblemon Pokemon can take other forms.
     */
    public FormData getForm() {
        return species.getStandardForm();
    }

    public ElementalType getPrimaryType() {
        return getForm().getPrimaryType();
    }

    public ElementalType getSecondaryType() {
        return getForm().getSecondaryType();
    }

    /**
     * Ignores showTitle and nicknames and returns the raw species name as a literal, not
     * Cobblemon's translated name.
     */
    public Component getDisplayName(boolean showTitle) {
        return Component.literal(species.getName());
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getCurrentHealth() {
        return currentHealth;
    }

    public int getMaxHealth() {
        return maxHealth;
    }

    public void setHealth(int currentHealth, int maxHealth) {
        this.currentHealth = currentHealth;
        this.maxHealth = maxHealth;
    }

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    public PersistentStatusContainer getStatus() {
        return status;
    }

    public void setStatus(PersistentStatusContainer status) {
        this.status = status;
    }
}
