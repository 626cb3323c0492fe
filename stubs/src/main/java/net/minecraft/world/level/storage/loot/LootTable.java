// Stand-in for Minecraft's LootTable: pools rolled into stacks, then Forge's global loot modifiers.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifierManager;

public class LootTable {
    /** Readable: the table of a missing id (frozen, no pools). */
    public static final LootTable EMPTY = new LootTable(null, LootContextParamSets.ALL_PARAMS, null, List.of());

    static {
        EMPTY.freeze();
    }

    @Nullable
    private final ResourceLocation id;
    private final LootContextParamSet paramSet;
    @Nullable
    private final ResourceLocation randomSequence;
    private final List<LootPool> pools;
    private boolean frozen;

    LootTable(@Nullable ResourceLocation id, LootContextParamSet paramSet, @Nullable ResourceLocation randomSequence, List<LootPool> pools) {
        this.id = id;
        this.paramSet = paramSet;
        this.randomSequence = randomSequence;
        this.pools = new ArrayList<>(pools);
    }

    /** getParamSet */
    public LootContextParamSet m_79122_() { return paramSet; }

    @Nullable
    public LootPool getPool(String name) {
        return pools.stream().filter(p -> name.equals(p.getName())).findFirst().orElse(null);
    }

    public void addPool(LootPool pool) {
        if (frozen) throw new RuntimeException("Attempted to modify LootTable after being finalized!");
        if (pool.getName() != null && getPool(pool.getName()) != null) {
            throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
        }
        pools.add(pool);
    }

    /** Readable: no more changes (Forge freezes a table once its LootTableLoadEvent is done). */
    public void freeze() { frozen = true; }

    /** Readable: rolls every pool (stacks over the max stack size are split), then applies the global loot modifiers. */
    public ObjectArrayList<ItemStack> roll(LootContext ctx) {
        ctx.setQueriedLootTableId(id);
        ObjectArrayList<ItemStack> loot = new ObjectArrayList<>();
        Consumer<ItemStack> splitter = stack -> {
            int max = stack.m_41720_().getMaxStackSize();
            while (stack.m_41613_() > max) {
                ItemStack part = stack.m_41777_();
                part.m_41764_(max);
                loot.add(part);
                stack.m_41774_(max);
            }
            loot.add(stack);
        };
        for (LootPool pool : pools) pool.addRandomItems(splitter, ctx);
        ObjectArrayList<ItemStack> result = loot;
        for (IGlobalLootModifier modifier : LootModifierManager.all()) result = modifier.apply(result, ctx);
        return result;
    }

    /** Readable: the table from JSON ("type" names the parameter set; pools without a name get main, pool1, ...). */
    public static LootTable fromJson(ResourceLocation id, JsonObject json) {
        ResourceLocation type = new ResourceLocation(GsonHelper.m_13851_(json, "type", "minecraft:generic"));
        LootContextParamSet paramSet = LootContextParamSets.get(type);
        if (paramSet == null) throw new JsonSyntaxException("Unknown loot context parameter set " + type);
        List<LootPool> pools = new ArrayList<>();
        if (json.has("pools")) {
            JsonArray array = GsonHelper.m_13933_(json, "pools");
            for (int i = 0; i < array.size(); i++) {
                pools.add(LootPool.fromJson(GsonHelper.m_13918_(array.get(i), "pool"), i == 0 ? "main" : "pool" + i));
            }
        }
        String sequence = GsonHelper.m_13851_(json, "random_sequence", null);
        return new LootTable(id, paramSet, sequence == null ? null : new ResourceLocation(sequence), pools);
    }

    /** Readable: the game's JSON form. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (paramSet != LootContextParamSets.ALL_PARAMS) json.addProperty("type", LootContextParamSets.getKey(paramSet).toString());
        if (!pools.isEmpty()) {
            JsonArray array = new JsonArray();
            pools.forEach(p -> array.add(p.toJson()));
            json.add("pools", array);
        }
        if (randomSequence != null) json.addProperty("random_sequence", randomSequence.toString());
        return json;
    }

    /** lootTable */
    public static Builder lootTable() { return new Builder(); }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private LootContextParamSet paramSet = LootContextParamSets.ALL_PARAMS;
        @Nullable
        private ResourceLocation randomSequence;

        public Builder withPool(LootPool.Builder pool) {
            pools.add(pool.m_79082_());
            return this;
        }

        public Builder setParamSet(LootContextParamSet paramSet) {
            this.paramSet = paramSet;
            return this;
        }

        public Builder setRandomSequence(ResourceLocation randomSequence) {
            this.randomSequence = randomSequence;
            return this;
        }

        public LootTable build() { return new LootTable(null, paramSet, randomSequence, pools); }
    }
}
