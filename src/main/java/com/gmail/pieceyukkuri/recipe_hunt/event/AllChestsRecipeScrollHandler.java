/*
 * Injects an extra pool into matching loot tables as they load, so those tables can yield a recipe
 * scroll. The scroll's count and chance come from the mod's dynamic provider and condition, not
 * from fixed numbers.
 */
package com.gmail.pieceyukkuri.recipe_hunt.event;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;
import com.gmail.pieceyukkuri.recipe_hunt.loot.DynamicChanceCondition;
import com.gmail.pieceyukkuri.recipe_hunt.loot.DynamicCountProvider;

import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.event.LootTableLoadEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class AllChestsRecipeScrollHandler {

    private static final String POOL_NAME = "recipe_hunt:all_chests_scroll";

    @SubscribeEvent
    public static void onLootTableLoad(LootTableLoadEvent event) {
        // Only tables built for this one loot context parameter set get the pool; every other
        // table is returned untouched.
        if (event.getTable().m_79122_() != LootContextParamSets.f_81411_) return;
        // Looking up the pool by name stops it from being added a second time if the table already
        // holds it.
        if (event.getTable().getPool(POOL_NAME) != null) return;

        LootPool pool = LootPool.m_79043_()
                .name(POOL_NAME)
                .m_79076_(LootItem.m_79579_(RecipeHuntItems.RECIPE_SCROLL.get())
                        .m_79078_(SetItemCountFunction.m_165412_(DynamicCountProvider.INSTANCE)))
                .m_79080_(() -> DynamicChanceCondition.INSTANCE)
                .m_79082_();

        event.getTable().addPool(pool);
    }
}
