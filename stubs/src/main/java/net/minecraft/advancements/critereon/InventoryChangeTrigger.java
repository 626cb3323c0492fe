// Stand-in for Minecraft's InventoryChangeTrigger: only its "has these items" criterion.
package net.minecraft.advancements.critereon;

import com.google.gson.*;
import java.util.*;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class InventoryChangeTrigger {
    /**
     * Carries only the item list; Minecraft's instance also holds player and slot-count
     * conditions.
     */
    public record TriggerInstance(ItemLike[] items) implements CriterionTriggerInstance {
        public static TriggerInstance m_43199_(ItemLike... items) { return new TriggerInstance(items); }
        public ResourceLocation getCriterion() { return new ResourceLocation("inventory_changed"); }

        public JsonObject serializeToJson() {
            return new Gson().toJsonTree(Map.of("items", Arrays.stream(items)
                    .map(i -> Map.of("items", List.of(String.valueOf(ForgeRegistries.ITEMS.getKey(i.m_5456_()))))).toList())).getAsJsonObject();
        }
    }
}
