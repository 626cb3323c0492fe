// Stand-in for Minecraft's DamageSource: only the attacking entity.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;

public class DamageSource {
    @Nullable
    private final Entity attacker;

    public DamageSource(@Nullable Entity attacker) {
        this.attacker = attacker;
    }

    /** getEntity: who caused the damage. */
    @Nullable
    public Entity m_7639_() { return attacker; }
}
