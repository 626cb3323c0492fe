// Stand-in for Minecraft's LootItemConditionalFunction: a loot function that runs only when its conditions pass.
package net.minecraft.world.level.storage.loot.functions;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    protected final List<LootItemCondition> conditions;

    protected LootItemConditionalFunction(List<LootItemCondition> conditions) {
        this.conditions = conditions;
    }

    @Override
    public final ItemStack apply(ItemStack stack, LootContext ctx) {
        return conditions.stream().allMatch(c -> c.test(ctx)) ? run(stack, ctx) : stack;
    }

    protected abstract ItemStack run(ItemStack stack, LootContext ctx);

    public static class Builder<T> implements LootItemFunction.Builder {
        private final Supplier<LootItemFunction> maker;

        /** Readable: maker builds the function. */
        public Builder(Supplier<LootItemFunction> maker) {
            this.maker = maker;
        }

        @Override
        public LootItemFunction build() { return maker.get(); }
    }
}
