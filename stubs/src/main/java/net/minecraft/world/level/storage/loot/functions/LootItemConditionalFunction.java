// Stand-in for Minecraft's LootItemConditionalFunction: a loot function (the stand-in's have no conditions).
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.Supplier;

public abstract class LootItemConditionalFunction implements LootItemFunction {
    public static class Builder<T> implements LootItemFunction.Builder {
        private final Supplier<LootItemFunction> maker;

        public Builder(Supplier<LootItemFunction> maker) { this.maker = maker; }
        @Override
        public LootItemFunction build() { return maker.get(); }
    }
}
