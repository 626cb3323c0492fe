// Stand-in for Minecraft's SetItemCountFunction: sets the stack count, clamped to the max stack size.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class SetItemCountFunction extends LootItemConditionalFunction {
    private final NumberProvider value;

    SetItemCountFunction(NumberProvider value) { this.value = value; }

    /** setCount */
    public static LootItemConditionalFunction.Builder<?> m_165412_(NumberProvider count) { return new Builder<>(() -> new SetItemCountFunction(count)); }

    @Override
    public ItemStack apply(ItemStack stack, LootContext ctx) {
        stack.m_41764_(Math.max(0, Math.min(value.getInt(ctx), stack.m_41720_().getMaxStackSize())));
        return stack;
    }
}
