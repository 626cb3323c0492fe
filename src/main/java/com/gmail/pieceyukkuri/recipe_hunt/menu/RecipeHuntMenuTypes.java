/*
 * Registers the scribing desk menu type under the "recipe_hunt" namespace through a deferred
 * register. Its client-side factory reads a block position from the extra data buffer and builds a
 * ScribingDeskMenu from it. register must be given the mod event bus before the menu type can be
 * resolved.
 */
package com.gmail.pieceyukkuri.recipe_hunt.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RecipeHuntMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "recipe_hunt");

    /**
     * The supplier runs only when the registry is populated, so SCRIBING_DESK.get() fails if
     * called before registration.
     */
    public static final RegistryObject<MenuType<ScribingDeskMenu>> SCRIBING_DESK =
            MENUS.register("scribing_desk",
                    () -> IForgeMenuType.create((windowId, inventory, data) ->
                            new ScribingDeskMenu(windowId, inventory, data.m_130135_())));

    public static void register(IEventBus modEventBus) {
        MENUS.register(modEventBus);
    }
}
