// Stand-in for Forge's LootTableIdCondition (forge:loot_table_id): passes when the rolled table has the given id.
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

public class LootTableIdCondition implements LootItemCondition {
    public static final LootItemConditionType TYPE = new LootItemConditionType(Serializer.<LootTableIdCondition>of(
            (json, c) -> json.addProperty("loot_table_id", c.targetLootTableId.toString()),
            json -> new LootTableIdCondition(new ResourceLocation(GsonHelper.m_13906_(json, "loot_table_id")))));

    private final ResourceLocation targetLootTableId;

    /** Readable. */
    public LootTableIdCondition(ResourceLocation targetLootTableId) {
        this.targetLootTableId = targetLootTableId;
    }

    @Override
    public LootItemConditionType m_7940_() { return TYPE; }

    @Override
    public boolean test(LootContext context) {
        return targetLootTableId.equals(context.getQueriedLootTableId());
    }
}
