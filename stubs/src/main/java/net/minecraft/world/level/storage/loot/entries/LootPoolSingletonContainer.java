// Stand-in for Minecraft's LootPoolSingletonContainer: a weighted entry making stacks passed through its functions.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTypes;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.weight = weight;
        this.functions = functions;
    }

    /** Readable: the weight (luck, which would add quality, is always 0 in the stand-in). */
    public int getWeight() { return Math.max(weight, 0); }

    @Override
    public void expand(LootContext ctx, Consumer<LootPoolSingletonContainer> out) {
        if (canRun(ctx)) out.accept(this);
    }

    /** Readable: makes this entry's stacks, each passed through the entry's functions. */
    public void createItemStack(Consumer<ItemStack> out, LootContext ctx) {
        createItems(stack -> {
            for (LootItemFunction f : functions) stack = f.apply(stack, ctx);
            out.accept(stack);
        }, ctx);
    }

    protected abstract void createItems(Consumer<ItemStack> out, LootContext ctx);

    /** JSON fields shared by the singleton entries. */
    protected static void writeCommon(JsonObject json, LootPoolSingletonContainer entry) {
        if (entry.weight != 1) json.addProperty("weight", entry.weight);
        LootTypes.FUNCTIONS.writeList(json, "functions", entry.functions);
        LootTypes.CONDITIONS.writeList(json, "conditions", entry.conditions);
    }

    protected static int readWeight(JsonObject json) { return GsonHelper.m_13824_(json, "weight", 1); }

    public static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        private final Function<List<LootItemFunction>, LootPoolSingletonContainer> maker;
        private final List<LootItemFunction> functions = new ArrayList<>();

        /** Readable: maker builds the entry from the added functions. */
        public Builder(Function<List<LootItemFunction>, LootPoolSingletonContainer> maker) {
            this.maker = maker;
        }

        /** apply */
        @SuppressWarnings("unchecked")
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.build());
            return (T) this;
        }

        @Override
        public LootPoolEntryContainer build() { return maker.apply(List.copyOf(functions)); }
    }
}
