// Stand-in for Forge's NetworkHooks: opens menus on both sides of the integrated game.
package net.minecraftforge.network;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class NetworkHooks {
    /** Host hook: the server player of the integrated game (the sender of client-to-server packets). */
    public static Supplier<ServerPlayer> serverPlayer = () -> null;

    private static int containerCounter;

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) {
        openScreen(player, containerSupplier, buf -> buf.m_130064_(pos));
    }

    /** Server: opens the provider's menu for the player. Client (when there is one): builds the menu from the written bytes; MenuScreens opens its screen. */
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        player.closeContainer();
        int id = containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        FriendlyByteBuf extra = new FriendlyByteBuf();
        extraDataWriter.accept(extra);
        player.f_36096_ = menu;

        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;
        MenuType<?> type = menu.getType();
        Inventory inventory = mc.f_91074_.m_150109_();
        AbstractContainerMenu clientMenu = type.create(id, inventory, new FriendlyByteBuf(extra.toByteArray()));
        MenuScreens.create(type, id, inventory, containerSupplier.getDisplayName(), clientMenu);
    }
}
