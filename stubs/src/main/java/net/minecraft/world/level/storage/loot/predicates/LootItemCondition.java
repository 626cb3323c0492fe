// Stand-in for Minecraft's LootItemCondition: a test on the loot context.
package net.minecraft.world.level.storage.loot.predicates;

import com.google.gson.*;
import java.util.function.Predicate;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraftforge.common.loot.LootTableIdCondition;

public interface LootItemCondition extends Predicate<LootContext> {
    /** getType (none for the stand-in's own conditions: fromJson reads them) */
    default LootItemConditionType m_7940_() { return null; }

    /** Readable: minecraft:survives_explosion (passes: no stand-in roll is an explosion's) or forge:loot_table_id. */
    static LootItemCondition fromJson(JsonElement json) {
        JsonObject obj = GsonHelper.m_13918_(json, "condition");
        return switch (new ResourceLocation(GsonHelper.m_13906_(obj, "condition")).toString()) {
            // Minecraft's passes only with chance 1/radius when an explosion radius is given.
            case "minecraft:survives_explosion" -> ctx -> true;
            case "forge:loot_table_id" -> new LootTableIdCondition(new ResourceLocation(GsonHelper.m_13906_(obj, "loot_table_id")));
            default -> throw new JsonSyntaxException("Unknown condition " + obj);
        };
    }

    interface Builder {
        /** build */
        LootItemCondition m_6409_();
    }
}
