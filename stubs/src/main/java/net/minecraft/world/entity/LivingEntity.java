// Stand-in for Minecraft's LivingEntity: health, hurt and death.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.world.damagesource.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class LivingEntity extends Entity {
    private float health = 20;

    protected LivingEntity(EntityType<?> type, Level level) { super(type, level); }
    public boolean isDeadOrDying() { return health <= 0; }

    /** hurt: posts LivingDamageEvent; at 0 health LivingDropsEvent, whose drops land in the level. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || isDeadOrDying() || MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, source))) return false;
        health = Math.max(0, health - amount);
        if (isDeadOrDying()) {
            // The drop list starts empty here, with no loot table rolled, unlike the game.
            List<ItemEntity> drops = new ArrayList<>();
            if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) drops.forEach(m_9236_()::m_7967_);
            discard();
        }
        return true;
    }
}
