/*
 * Declares one villager profession, "recipe_collector", through a Forge deferred register under
 * the "recipe_hunt" namespace. Both workstation predicates test against the key of
 * RecipeHuntPoiTypes.RECIPE_COLLECTOR, and the two item sets are empty.
 */
package com.gmail.pieceyukkuri.recipe_hunt.villager;

import com.google.common.collect.ImmutableSet;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RecipeHuntVillagerProfessions {
    public static final DeferredRegister<VillagerProfession> PROFESSIONS = DeferredRegister.create(ForgeRegistries.VILLAGER_PROFESSIONS, "recipe_hunt");

    public static final RegistryObject<VillagerProfession> RECIPE_COLLECTOR = PROFESSIONS.register("recipe_collector", () ->
            new VillagerProfession("recipe_collector",
                    poiType -> poiType.m_203565_(RecipeHuntPoiTypes.RECIPE_COLLECTOR.getKey()),
                    poiType -> poiType.m_203565_(RecipeHuntPoiTypes.RECIPE_COLLECTOR.getKey()),
                    ImmutableSet.of(),
                    ImmutableSet.of(),
                    SoundEvents.f_12571_));

    /**
     * This must be called with the mod event bus. Until then the profession supplier never runs
     * and RECIPE_COLLECTOR stays unresolved.
     */
    public static void register(IEventBus eventBus) {
        PROFESSIONS.register(eventBus);
    }
}
