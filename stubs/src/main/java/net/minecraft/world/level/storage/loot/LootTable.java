// Stand-in for Minecraft's LootTable: pools rolled into stacks, then Forge's global loot modifiers.
package net.minecraft.world.level.storage.loot;

import com.google.gson.*;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.*;
import net.minecraftforge.common.loot.*;

public class LootTable {
    /** Readable: the table of a missing id. */
    public static final LootTable EMPTY = new LootTable(null, LootContextParamSets.ALL_PARAMS);
    private final ResourceLocation id;
    private final LootContextParamSet paramSet;
    private final List<LootPool> pools = new ArrayList<>();

    LootTable(@Nullable ResourceLocation id, LootContextParamSet paramSet) { this.id = id; this.paramSet = paramSet; }

    /** getParamSet */
    public LootContextParamSet m_79122_() { return paramSet; }
    @Nullable
    public LootPool getPool(String name) { return pools.stream().filter(p -> name.equals(p.getName())).findFirst().orElse(null); }
    public void addPool(LootPool pool) { pools.add(pool); }

    /** Readable: rolls every pool, then applies the global loot modifiers. */
    public ObjectArrayList<ItemStack> roll(LootContext ctx) {
        ctx.setQueriedLootTableId(id);
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        for (LootPool pool : pools) pool.addRandomItems(loot::add, ctx);
        for (IGlobalLootModifier modifier : LootModifierManager.all()) loot = modifier.apply(loot, ctx);
        return loot;
    }

    /** Readable: "type" names the parameter set; pools without a name get Forge's main, pool1, ... */
    public static LootTable fromJson(ResourceLocation id, JsonObject json) {
        String type = new ResourceLocation(GsonHelper.m_13851_(json, "type", "generic")).toString();
        LootTable table = new LootTable(id, LootContextParamSets.BY_ID.get(type));
        if (table.paramSet == null) throw new JsonSyntaxException("Unknown loot context parameter set " + type);
        JsonArray pools = json.has("pools") ? GsonHelper.m_13933_(json, "pools") : new JsonArray();
        for (int i = 0; i < pools.size(); i++) table.addPool(LootPool.fromJson(GsonHelper.m_13918_(pools.get(i), "pool"), i == 0 ? "main" : "pool" + i));
        return table;
    }
}
