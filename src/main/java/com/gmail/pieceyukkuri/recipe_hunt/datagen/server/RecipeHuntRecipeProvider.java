/*
 * Supplies one shaped crafting recipe, whose output is the scribing desk block. It is built with
 * the Minecraft shaped recipe builder and handed to the consumer that the data generator passes
 * in.
 */
package com.gmail.pieceyukkuri.recipe_hunt.datagen.server;

import com.gmail.pieceyukkuri.recipe_hunt.block.RecipeHuntBlocks;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapedRecipeBuilder;
import net.minecraft.world.item.Items;

public class RecipeHuntRecipeProvider extends RecipeProvider {

    public RecipeHuntRecipeProvider(PackOutput pOutput) {
        super(pOutput);
    }

    @Override
    protected void m_245200_(Consumer<FinishedRecipe> finishedRecipeConsumer) {
        ShapedRecipeBuilder.m_245327_(RecipeCategory.DECORATIONS, RecipeHuntBlocks.SCRIBING_DESK.get())
                .m_126130_(" WI")
                .m_126130_("SSS")
                .m_126130_("SSS")
                .m_126127_('W', Items.f_42614_)
                .m_126127_('I', Items.f_42532_)
                .m_126127_('S', Items.f_42700_)
                .m_126132_("has_ink_sac", m_125977_(Items.f_42532_))
                .m_176498_(finishedRecipeConsumer);
    }
}
