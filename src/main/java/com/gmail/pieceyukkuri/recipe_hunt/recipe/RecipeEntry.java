package com.gmail.pieceyukkuri.recipe_hunt.recipe;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;

/**
 * レシピの入手設定1件。
 *
 * <p>{@code source} は null になり得る。
 */
public record RecipeEntry(
        ResourceLocation recipeId,
        AcquisitionType type,
        @Nullable ResourceLocation source,
        double mobDropRate
) {
    /** {@link AcquisitionType#RANDOM} 以外の入手方法を持つ (ランダムプール対象外) かどうか。 */
    public boolean isConditional() {
        return type != AcquisitionType.RANDOM;
    }
}
