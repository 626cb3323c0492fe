// Stand-in for Minecraft's CriterionTriggerInstance: one advancement criterion (as datagen writes it).
package net.minecraft.advancements;

import com.google.gson.JsonObject;
import net.minecraft.resources.ResourceLocation;

public interface CriterionTriggerInstance {
    ResourceLocation getCriterion();

    /** The "conditions" object. */
    JsonObject serializeToJson();
}
