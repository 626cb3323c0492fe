// Stand-in for Minecraft's LootItemFunction: changes a rolled stack.
package net.minecraft.world.level.storage.loot.functions;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.SerializerType;

public interface LootItemFunction {
    /** Readable: the changed stack. */
    ItemStack apply(ItemStack stack, LootContext ctx);

    /** Readable: the JSON type. */
    SerializerType<LootItemFunction> getType();

    interface Builder {
        /** Readable (build). */
        LootItemFunction build();
    }
}
