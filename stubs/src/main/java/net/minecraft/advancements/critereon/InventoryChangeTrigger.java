// Stand-in for Minecraft's InventoryChangeTrigger: only its "has these items" criterion.
package net.minecraft.advancements.critereon;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import net.minecraft.advancements.CriterionTriggerInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class InventoryChangeTrigger {
    public static class TriggerInstance implements CriterionTriggerInstance {
        private final ItemLike[] items;

        private TriggerInstance(ItemLike[] items) { this.items = items; }

        /** hasItems */
        public static TriggerInstance m_43199_(ItemLike... items) { return new TriggerInstance(items); }

        public ResourceLocation getCriterion() { return new ResourceLocation("minecraft", "inventory_changed"); }

        public JsonObject serializeToJson() {
            JsonArray predicates = new JsonArray();
            for (ItemLike item : items) {
                JsonArray ids = new JsonArray();
                ids.add(String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_5456_())));
                JsonObject predicate = new JsonObject();
                predicate.add("items", ids);
                predicates.add(predicate);
            }
            JsonObject conditions = new JsonObject();
            conditions.add("items", predicates);
            return conditions;
        }
    }
}
