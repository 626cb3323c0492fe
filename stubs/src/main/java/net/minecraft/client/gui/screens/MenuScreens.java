// Stand-in for Minecraft's MenuScreens: the screen for each menu type.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    // register
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        // A repeat registration replaces the earlier one; the game throws on a duplicate.
        SCREENS.put(type, factory);
    }

    // Readable: opens the menu's screen (null if none), the menu becomes the local player's
    @SuppressWarnings("unchecked")
    public static Screen create(MenuType<?> type, int id, Inventory inventory, Component title, AbstractContainerMenu menu) {
        var factory = (ScreenConstructor<AbstractContainerMenu, ?>) SCREENS.get(type);
        // Unknown types give null; the game logs a warning and opens nothing.
        if (factory == null) return null;
        Screen screen = factory.m_96214_(menu, inventory, title);
        Minecraft minecraft = Minecraft.m_91087_();
        if (minecraft.f_91074_ != null) minecraft.f_91074_.f_36096_ = menu;
        minecraft.m_91152_(screen);
        return screen;
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }
}
