// Stand-in for Minecraft's LootPoolEntryContainer: a loot pool entry with its conditions.
package net.minecraft.world.level.storage.loot.entries;

import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.SerializerType;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final List<LootItemCondition> conditions;

    protected LootPoolEntryContainer(List<LootItemCondition> conditions) {
        this.conditions = conditions;
    }

    /** Readable: the JSON type of this entry. */
    public abstract SerializerType<LootPoolEntryContainer> getType();

    /** Readable: hands out the entries a pool may choose from here when the conditions pass. */
    public abstract void expand(LootContext ctx, Consumer<LootPoolSingletonContainer> out);

    protected final boolean canRun(LootContext ctx) {
        return conditions.stream().allMatch(c -> c.test(ctx));
    }

    public abstract static class Builder<T extends Builder<T>> {
        /** Readable (build). */
        public abstract LootPoolEntryContainer build();
    }
}
