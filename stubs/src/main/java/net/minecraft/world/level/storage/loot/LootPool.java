// Stand-in for Minecraft's LootPool: rolls, weighted entries, conditions and functions (with Forge's pool name).
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import javax.annotation.Nullable;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

public class LootPool {
    @Nullable
    private final String name;
    private final NumberProvider rolls;
    private final NumberProvider bonusRolls;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;
    private final List<LootItemFunction> functions;

    LootPool(@Nullable String name, NumberProvider rolls, NumberProvider bonusRolls, List<LootPoolEntryContainer> entries,
             List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        this.name = name;
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
        this.entries = entries;
        this.conditions = conditions;
        this.functions = functions;
    }

    /** lootPool */
    public static Builder m_79043_() { return new Builder(); }

    /** Forge's pool name (null for an unnamed built pool). */
    @Nullable
    public String getName() { return name; }

    /** Readable: when the conditions pass, rolls the pool (bonus rolls need luck, which the stand-in never has). */
    public void addRandomItems(Consumer<ItemStack> out, LootContext ctx) {
        if (!conditions.stream().allMatch(c -> c.test(ctx))) return;
        Consumer<ItemStack> decorated = stack -> {
            for (LootItemFunction f : functions) stack = f.apply(stack, ctx);
            out.accept(stack);
        };
        for (int i = rolls.getInt(ctx); i > 0; i--) addRandomItem(decorated, ctx);
    }

    private void addRandomItem(Consumer<ItemStack> out, LootContext ctx) {
        List<LootPoolSingletonContainer> choices = new ArrayList<>();
        for (LootPoolEntryContainer entry : entries) entry.expand(ctx, e -> { if (e.getWeight() > 0) choices.add(e); });
        int total = choices.stream().mapToInt(LootPoolSingletonContainer::getWeight).sum();
        if (choices.isEmpty()) return;
        if (choices.size() == 1) {
            choices.get(0).createItemStack(out, ctx);
            return;
        }
        int pick = ctx.m_230907_().m_188503_(total);
        for (LootPoolSingletonContainer choice : choices) {
            pick -= choice.getWeight();
            if (pick < 0) {
                choice.createItemStack(out, ctx);
                return;
            }
        }
    }

    /** Readable: the pool from JSON; defaultName is Forge's name for a pool without "name" (main, pool1, ...). */
    public static LootPool fromJson(JsonObject json, String defaultName) {
        List<LootPoolEntryContainer> entries = new ArrayList<>();
        GsonHelper.m_13933_(json, "entries").forEach(e -> entries.add(LootTypes.ENTRIES.read(e)));
        return new LootPool(GsonHelper.m_13851_(json, "name", defaultName), LootTypes.readNumber(json, "rolls"),
                json.has("bonus_rolls") ? LootTypes.readNumber(json, "bonus_rolls") : new ConstantValue(0),
                List.copyOf(entries), LootTypes.CONDITIONS.readList(json, "conditions"), LootTypes.FUNCTIONS.readList(json, "functions"));
    }

    /** Readable: the game's JSON form. */
    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (name != null) json.addProperty("name", name);
        json.add("rolls", LootTypes.writeNumber(rolls));
        json.add("bonus_rolls", LootTypes.writeNumber(bonusRolls));
        JsonArray array = new JsonArray();
        entries.forEach(e -> array.add(LootTypes.ENTRIES.write(e)));
        json.add("entries", array);
        LootTypes.CONDITIONS.writeList(json, "conditions", conditions);
        LootTypes.FUNCTIONS.writeList(json, "functions", functions);
        return json;
    }

    public static class Builder {
        @Nullable
        private String name;
        private NumberProvider rolls = new ConstantValue(1);
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** Readable (setRolls). */
        public Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        /** add */
        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        /** when */
        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return this;
        }

        /** build */
        public LootPool m_79082_() {
            return new LootPool(name, rolls, new ConstantValue(0), List.copyOf(entries), List.copyOf(conditions), List.of());
        }
    }
}
