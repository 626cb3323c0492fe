// Stand-in for Minecraft's LootPoolSingletonContainer: an entry whose stacks pass through its loot functions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import java.util.function.Function;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;

public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        private final Function<List<LootItemFunction>, LootPoolEntryContainer> maker;
        private final List<LootItemFunction> functions = new ArrayList<>();

        public Builder(Function<List<LootItemFunction>, LootPoolEntryContainer> maker) { this.maker = maker; }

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
