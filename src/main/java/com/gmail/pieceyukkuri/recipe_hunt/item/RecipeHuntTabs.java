/*
 * Sets up a deferred registry for creative mode tabs under the "recipe_hunt" namespace and adds
 * one tab to it. The tab is built inside a supplier, so the item and block objects it reads are
 * looked up only when Forge fires registration, not when this class loads. Nothing here reaches
 * the game until register passes TABS an event bus.
 */
package com.gmail.pieceyukkuri.recipe_hunt.item;

import com.gmail.pieceyukkuri.recipe_hunt.block.RecipeHuntBlocks;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class RecipeHuntTabs {

    /**
     * Entries added to TABS stay pending until register attaches it to a bus.
     */
    public static final DeferredRegister<CreativeModeTab> TABS =
        DeferredRegister.create(Registries.f_279569_, "recipe_hunt");

    /**
     * The entry name joins the namespace to give recipe_hunt:recipe_hunt_tab; the supplier delays
     * every .get() below, since a RegistryObject read before its own registry has fired throws.
     */
    public static final RegistryObject<CreativeModeTab> RECIPE_HUNT_TAB =
        TABS.register("recipe_hunt_tab", () -> CreativeModeTab.builder()
            .m_257941_(Component.m_237115_("creativetabs.recipe_hunt_tab"))
            .m_257737_(RecipeHuntItems.RECIPE_SCROLL.get()::m_7968_)
            .m_257501_((parameters, output) -> {
                output.m_246326_(RecipeHuntItems.RECIPE_ENCYCLOPEDIA.get());
                output.m_246326_(RecipeHuntItems.RECIPE_SCROLL.get());
                output.m_246326_(RecipeHuntItems.AGED_PARCHMENT.get());
                output.m_246326_(RecipeHuntItems.BEGINNER_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.INTERMEDIATE_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.ADVANCED_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.TOOLSMITH_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.WEAPONSMITH_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.ARMORER_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.LEATHERWORKER_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.CARTOGRAPHER_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.LIBRARIAN_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.BUTCHER_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.FARMER_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.FLETCHER_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.SHEPHERD_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.FISHERMAN_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.CLERIC_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.MASON_STONE_BRICK_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.MASON_STONE_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.MASON_ANDESITE_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.MASON_DIORITE_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.MASON_GRANITE_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.MASON_BRICK_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.MASON_SANDSTONE_RECIPE_BOOK.get());
                output.m_246326_(RecipeHuntItems.SECRET_TOME.get());
                output.m_246326_(RecipeHuntBlocks.SCRIBING_DESK.get());
            }).m_257652_());

    /**
     * Call this with the mod event bus during mod setup.
     */
    public static void register(IEventBus eventBus) {
        TABS.register(eventBus);
    }
}
