// Stand-in for Minecraft's LootItemConditionType: a condition type (the stand-in reads loot JSON without it).
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.Serializer;

public class LootItemConditionType {
    public LootItemConditionType(Serializer<? extends LootItemCondition> serializer) {}
}
