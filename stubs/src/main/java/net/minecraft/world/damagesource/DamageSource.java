// Stand-in for Minecraft's DamageSource: only the attacker, m_7639_ (getEntity, may be null).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.*;

public record DamageSource(Entity m_7639_) {}
