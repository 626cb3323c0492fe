// Stand-in for Forge's IGlobalLootModifier: changes the stacks a loot table rolled.
package net.minecraftforge.common.loot;

import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import it.unimi.dsi.fastutil.objects.ObjectArrayList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTypes;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import org.jetbrains.annotations.NotNull;

public interface IGlobalLootModifier {
    /** A JSON array of loot conditions. */
    Codec<LootItemCondition[]> LOOT_CONDITIONS_CODEC = json -> {
        if (!json.isJsonArray()) throw new IllegalArgumentException("Not a JSON array of loot conditions: " + json);
        try {
            LootItemCondition[] conditions = new LootItemCondition[json.getAsJsonArray().size()];
            for (int i = 0; i < conditions.length; i++) conditions[i] = LootTypes.CONDITIONS.read(json.getAsJsonArray().get(i));
            return conditions;
        } catch (JsonParseException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    };

    @NotNull
    ObjectArrayList<ItemStack> apply(ObjectArrayList<ItemStack> generatedLoot, LootContext context);

    Codec<? extends IGlobalLootModifier> codec();
}
