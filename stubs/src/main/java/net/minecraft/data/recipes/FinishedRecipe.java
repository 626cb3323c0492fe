// Stand-in for Minecraft's FinishedRecipe: a generated recipe's JSON and its unlock advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public interface FinishedRecipe {
    /** Readable (getId). */
    ResourceLocation getId();

    /** Readable (serializeRecipe). */
    JsonObject serializeRecipe();

    /** Readable (serializeAdvancement). */
    @Nullable
    JsonObject serializeAdvancement();

    /** Readable (getAdvancementId). */
    @Nullable
    ResourceLocation getAdvancementId();
}
