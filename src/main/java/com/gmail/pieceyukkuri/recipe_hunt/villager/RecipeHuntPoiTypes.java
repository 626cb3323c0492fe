/*
 * Registers, through a deferred register, one point-of-interest type that matches every block
 * state of the scribing desk block.
 */
package com.gmail.pieceyukkuri.recipe_hunt.villager;

import com.gmail.pieceyukkuri.recipe_hunt.block.RecipeHuntBlocks;

import java.util.Set;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RecipeHuntPoiTypes {
    public static final DeferredRegister<PoiType> POI_TYPES = DeferredRegister.create(ForgeRegistries.POI_TYPES, "recipe_hunt");

    // scribing_desk の全 blockstate を POI として登録する
    public static final RegistryObject<PoiType> RECIPE_COLLECTOR = POI_TYPES.register("recipe_collector", () ->
       new PoiType(Set.copyOf(RecipeHuntBlocks.SCRIBING_DESK.get().m_49965_().m_61056_()),
       1, 1));

    /**
     * Call this once with the mod event bus; until it is called, the deferred entries are never
     * created.
     */
    public static void register(IEventBus eventBus) {
        POI_TYPES.register(eventBus);
    }
}
