// Stand-in for Minecraft's LootItem: a loot entry giving one stack of an item.
package net.minecraft.world.level.storage.loot.entries;

import com.google.gson.JsonSyntaxException;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTypes;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.SerializerType;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

public class LootItem extends LootPoolSingletonContainer {
    public static final SerializerType<LootPoolEntryContainer> TYPE = new SerializerType<>(Serializer.<LootItem>of(
            (json, entry) -> {
                json.addProperty("name", String.valueOf(ForgeRegistries.ITEMS.getKey(entry.item)));
                writeCommon(json, entry);
            },
            json -> new LootItem(item(GsonHelper.m_13906_(json, "name")), readWeight(json),
                    LootTypes.CONDITIONS.readList(json, "conditions"), LootTypes.FUNCTIONS.readList(json, "functions"))));

    private final Item item;

    LootItem(Item item, int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(weight, conditions, functions);
        this.item = item;
    }

    /** lootTableItem */
    public static LootPoolSingletonContainer.Builder<?> m_79579_(ItemLike item) {
        Item it = item.m_5456_();
        return new LootPoolSingletonContainer.Builder<>(functions -> new LootItem(it, 1, List.of(), functions));
    }

    /** An item id of a data file: minecraft ids are the stand-in's plain vanilla items, others must be registered. */
    private static Item item(String name) {
        ResourceLocation id = new ResourceLocation(name);
        Item item = id.m_135827_().equals("minecraft") ? Items.register(id.m_135815_()) : ForgeRegistries.ITEMS.getValue(id);
        if (item == null) throw new JsonSyntaxException("Unknown item '" + id + "'");
        return item;
    }

    @Override
    public SerializerType<LootPoolEntryContainer> getType() { return TYPE; }

    @Override
    protected void createItems(Consumer<ItemStack> out, LootContext ctx) {
        out.accept(new ItemStack(item));
    }
}
