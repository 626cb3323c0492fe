/*
 * Registers the codecs for three global loot modifiers under the recipe_hunt namespace through a
 * deferred register. Nothing is registered until register attaches it to an event bus. Two entries
 * share the StructureThemeScrollModifier type but use different codecs.
 */
package com.gmail.pieceyukkuri.recipe_hunt.loot;

import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * DeferredRegister for the Global Loot Modifier serializers that grant recipe scrolls.
 */
public class RecipeHuntLootModifiers {

    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIER_SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "recipe_hunt");

    /**
     * The supplier runs only at registration, so the codec field is read then, and loot modifier
     * JSON refers to this entry by its registered name.
     */
    public static final RegistryObject<Codec<StructureRecipeScrollModifier>> STRUCTURE_RECIPE_SCROLL = RecipeHuntLootModifiers.LOOT_MODIFIER_SERIALIZERS.register(
            "structure_recipe_scroll", () -> StructureRecipeScrollModifier.CODEC);

    public static final RegistryObject<Codec<StructureThemeScrollModifier>> STRUCTURE_THEME_SCROLL = RecipeHuntLootModifiers.LOOT_MODIFIER_SERIALIZERS.register(
            "structure_theme_scroll", () -> StructureThemeScrollModifier.CODEC);

    /**
     * Uses a separate codec on the theme modifier class, so bartering modifiers decode into the
     * same type under their own id.
     */
    public static final RegistryObject<Codec<StructureThemeScrollModifier>> PIGLIN_BARTERING_SCROLL = RecipeHuntLootModifiers.LOOT_MODIFIER_SERIALIZERS.register(
            "piglin_bartering_scroll", () -> StructureThemeScrollModifier.PIGLIN_BARTERING_CODEC);

    /**
     * Must be called with the bus during setup; without it the codecs are never registered and
     * these RegistryObjects stay unresolved.
     */
    public static void register(IEventBus bus) {
        LOOT_MODIFIER_SERIALIZERS.register(bus);
    }
}
