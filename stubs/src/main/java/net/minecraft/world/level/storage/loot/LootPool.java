// Stand-in for Minecraft's LootPool: rolls, weighted entries and conditions (with Forge's pool name).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonObject;
import java.util.*;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.*;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    private String name;
    private final NumberProvider rolls;
    private final List<LootPoolEntryContainer> entries = new ArrayList<>();
    private final List<LootItemCondition> conditions = new ArrayList<>();

    LootPool(@Nullable String name, NumberProvider rolls) { this.name = name; this.rolls = rolls; }

    /** lootPool */
    public static Builder m_79043_() { return new Builder(); }
    /** Forge's pool name (null for an unnamed built pool). */
    @Nullable
    public String getName() { return name; }

    /** Readable: when the conditions pass, each roll picks one entry by weight. */
    public void addRandomItems(Consumer<ItemStack> out, LootContext ctx) {
        if (!conditions.stream().allMatch(c -> c.test(ctx))) return;
        int total = entries.stream().mapToInt(LootPoolEntryContainer::getWeight).sum();
        for (int i = rolls.getInt(ctx); i > 0 && total > 0; i--) {
            int pick = entries.size() == 1 ? 0 : ctx.m_230907_().m_188503_(total);
            for (LootPoolEntryContainer entry : entries) if ((pick -= entry.getWeight()) < 0) { entry.createItemStack(out, ctx); break; }
        }
    }

    /** Readable: rolls, item entries and conditions; defaultName is Forge's name for a pool without one. */
    public static LootPool fromJson(JsonObject json, String defaultName) {
        LootPool pool = new LootPool(GsonHelper.m_13851_(json, "name", defaultName), NumberProvider.fromJson(json.get("rolls")));
        GsonHelper.m_13933_(json, "entries").forEach(e -> pool.entries.add(LootItem.fromJson(GsonHelper.m_13918_(e, "entry"))));
        if (json.has("conditions")) GsonHelper.m_13933_(json, "conditions").forEach(c -> pool.conditions.add(LootItemCondition.fromJson(c)));
        return pool;
    }

    public static class Builder {
        private final LootPool pool = new LootPool(null, ctx -> 1);

        public Builder name(String name) { pool.name = name; return this; }
        /** add */
        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) { pool.entries.add(entry.build()); return this; }
        /** when */
        public Builder m_79080_(LootItemCondition.Builder condition) { pool.conditions.add(condition.m_6409_()); return this; }
        /** build */
        public LootPool m_79082_() { return pool; }
    }
}
