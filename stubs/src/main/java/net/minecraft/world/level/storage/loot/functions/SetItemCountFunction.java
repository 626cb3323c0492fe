// Stand-in for Minecraft's SetItemCountFunction: sets (or adds to) the stack count, clamped to the max stack size.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTypes;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.SerializerType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    public static final SerializerType<LootItemFunction> TYPE = new SerializerType<>(Serializer.<SetItemCountFunction>of(
            (json, f) -> {
                json.add("count", LootTypes.writeNumber(f.value));
                json.addProperty("add", f.add);
                LootTypes.CONDITIONS.writeList(json, "conditions", f.conditions);
            },
            json -> new SetItemCountFunction(LootTypes.CONDITIONS.readList(json, "conditions"), LootTypes.readNumber(json, "count"),
                    json.has("add") && json.get("add").getAsBoolean())));

    private final NumberProvider value;
    private final boolean add;

    SetItemCountFunction(List<LootItemCondition> conditions, NumberProvider value, boolean add) {
        super(conditions);
        this.value = value;
        this.add = add;
    }

    /** setCount */
    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider count) {
        return new LootItemConditionalFunction.Builder<>(() -> new SetItemCountFunction(List.of(), count, false));
    }

    @Override
    public SerializerType<LootItemFunction> getType() { return TYPE; }

    @Override
    protected ItemStack run(ItemStack stack, LootContext ctx) {
        int base = add ? stack.m_41613_() : 0;
        stack.m_41764_(Math.max(0, Math.min(base + value.getInt(ctx), stack.m_41720_().getMaxStackSize())));
        return stack;
    }
}
