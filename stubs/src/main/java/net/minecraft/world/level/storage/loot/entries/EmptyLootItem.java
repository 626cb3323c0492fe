// Stand-in for Minecraft's EmptyLootItem: a weighted loot entry that gives nothing.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTypes;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.SerializerType;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class EmptyLootItem extends LootPoolSingletonContainer {
    public static final SerializerType<LootPoolEntryContainer> TYPE = new SerializerType<>(Serializer.<EmptyLootItem>of(
            LootPoolSingletonContainer::writeCommon,
            json -> new EmptyLootItem(readWeight(json), LootTypes.CONDITIONS.readList(json, "conditions"),
                    LootTypes.FUNCTIONS.readList(json, "functions"))));

    EmptyLootItem(int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(weight, conditions, functions);
    }

    @Override
    public SerializerType<LootPoolEntryContainer> getType() { return TYPE; }

    @Override
    protected void createItems(Consumer<ItemStack> out, LootContext ctx) {}
}
