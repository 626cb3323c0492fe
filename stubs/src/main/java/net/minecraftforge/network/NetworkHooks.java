// Stand-in for Forge's NetworkHooks: opens menus on both sides.
package net.minecraftforge.network;

import java.util.function.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;

public class NetworkHooks {
    // Host hook: the sender of client-to-server packets.
    public static Supplier<ServerPlayer> serverPlayer = () -> null;
    private static int containerCounter;
    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, BlockPos pos) { openScreen(player, containerSupplier, buf -> buf.m_130064_(pos)); }

    public static void openScreen(ServerPlayer player, MenuProvider containerSupplier, Consumer<FriendlyByteBuf> extraDataWriter) {
        player.closeContainer();
        // One counter shared by all players; vanilla counts per player.
        int id = containerCounter = containerCounter % 100 + 1;
        var menu = containerSupplier.m_7208_(id, player.m_150109_(), player);
        if (menu == null) return;
        var extra = new FriendlyByteBuf();
        extraDataWriter.accept(extra);
        player.f_36096_ = menu;
        var client = Minecraft.m_91087_().f_91074_;
        if (client == null) return;
        var type = menu.getType();
        var inventory = client.m_150109_();
        // Built directly, where Forge sends a packet and posts PlayerContainerEvent.Open.
        MenuScreens.create(type, id, inventory, containerSupplier.getDisplayName(), type.create(id, inventory, new FriendlyByteBuf(extra.toByteArray())));
    }
}
