/*
 * Carries one boolean from server to client and, on arrival, stores it in the client-side
 * limited-crafting state.
 */
package com.gmail.pieceyukkuri.recipe_hunt.network;

import com.gmail.pieceyukkuri.recipe_hunt.client.ClientLimitedCraftingState;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * クラフトの制限状態をクライアントへ同期するパケット。
 */
public class SyncLimitedCraftingPacket {

    private final boolean limitedCrafting;

    public SyncLimitedCraftingPacket(boolean limitedCrafting) {
        this.limitedCrafting = limitedCrafting;
    }

    public static void encode(SyncLimitedCraftingPacket msg, FriendlyByteBuf buf) {
        buf.writeBoolean(msg.limitedCrafting);
    }

    public static SyncLimitedCraftingPacket decode(FriendlyByteBuf buf) {
        return new SyncLimitedCraftingPacket(buf.readBoolean());
    }

    public static void handle(SyncLimitedCraftingPacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The store is queued onto the main thread with enqueueWork rather than run on the network
        // thread; the packet is marked handled straight away.
        context.enqueueWork(() -> ClientLimitedCraftingState.set(msg.limitedCrafting));
        context.setPacketHandled(true);
    }
}
