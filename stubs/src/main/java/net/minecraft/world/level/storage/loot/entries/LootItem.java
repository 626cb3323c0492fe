// Stand-in for Minecraft's LootItem: a loot entry giving one stack of an item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.*;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.*;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem extends LootPoolSingletonContainer {
    private final Item item;
    private final int weight;
    private final List<LootItemFunction> functions;

    LootItem(Item item, int weight, List<LootItemFunction> functions) {
        this.item = item;
        this.weight = weight;
        this.functions = functions;
    }

    /** lootTableItem */
    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        return new LootPoolSingletonContainer.Builder<>(functions -> new LootItem(item.m_5456_(), 1, functions));
    }

    /** Readable: {"type": "minecraft:item", "name": .., "weight": ..}; minecraft ids are the stand-in's plain items. */
    public static LootItem fromJson(JsonObject json) {
        if (!new ResourceLocation(GsonHelper.m_13906_(json, "type")).toString().equals("minecraft:item")) throw new JsonSyntaxException("Unknown entry " + json);
        ResourceLocation id = new ResourceLocation(GsonHelper.m_13906_(json, "name"));
        Item item = id.m_135827_().equals("minecraft") ? Items.register(id.m_135815_()) : ForgeRegistries.ITEMS.getValue(id);
        if (item == null) throw new JsonSyntaxException("Unknown item " + id);
        // Reads only the weight; the entry's functions, conditions and quality are dropped, unlike
        // Minecraft.
        return new LootItem(item, GsonHelper.m_13824_(json, "weight", 1), List.of());
    }

    /**
     * A fixed weight, while Minecraft adds quality times luck, floors the sum and keeps it at
     * least zero.
     */
    @Override
    public int getWeight() { return weight; }

    @Override
    public void createItemStack(Consumer<ItemStack> out, LootContext ctx) {
        ItemStack stack = new ItemStack(item);
        for (LootItemFunction f : functions) stack = f.apply(stack, ctx);
        out.accept(stack);
    }
}
