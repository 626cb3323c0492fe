// Stand-in for Minecraft's LivingEntity: health, held items, hurt/death with Forge's damage and drops events.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;

public abstract class LivingEntity extends Entity {
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health = 20.0F;

    protected LivingEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    public ItemStack m_21120_(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.f_41583_);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }

    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = health; }
    public boolean isDeadOrDying() { return health <= 0.0F; }

    /** hurt: posts LivingDamageEvent (canceled = no damage), lowers health, dies at 0. */
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || isDeadOrDying()) return false;
        if (MinecraftForge.EVENT_BUS.post(new LivingDamageEvent(this, source))) return false;
        health = Math.max(0.0F, health - amount);
        if (isDeadOrDying()) die(source);
        return true;
    }

    /** Death: the drops go through LivingDropsEvent, the surviving ones into the level. */
    protected void die(DamageSource source) {
        List<ItemEntity> drops = new ArrayList<>();
        if (!MinecraftForge.EVENT_BUS.post(new LivingDropsEvent(this, source, drops))) {
            drops.forEach(m_9236_()::m_7967_);
        }
        discard();
    }
}
