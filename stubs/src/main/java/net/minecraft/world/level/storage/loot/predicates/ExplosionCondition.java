// Stand-in for Minecraft's ExplosionCondition (survives_explosion): passes, as no stand-in loot roll comes from an explosion.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.Serializer;

public class ExplosionCondition implements LootItemCondition {
    private static final ExplosionCondition INSTANCE = new ExplosionCondition();
    public static final LootItemConditionType TYPE = new LootItemConditionType(Serializer.<ExplosionCondition>of((json, c) -> {}, json -> INSTANCE));

    private ExplosionCondition() {}

    /** Readable (survivesExplosion). */
    public static LootItemCondition.Builder survivesExplosion() { return () -> INSTANCE; }

    @Override
    public LootItemConditionType m_7940_() { return TYPE; }

    @Override
    public boolean test(LootContext ctx) { return true; }
}
