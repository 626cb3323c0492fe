/*
 * Sets up the mod's one network channel and registers its three packet types on it. Client and
 * server each accept only a peer whose protocol string equals PROTOCOL_VERSION, so a mismatch is
 * rejected at connection. Ids come from a counter in call order, so both sides rely on register
 * running once, with the registrations in the same order.
 */
package com.gmail.pieceyukkuri.recipe_hunt.network;

import java.util.Optional;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

/**
 * mod の SimpleChannel を一元管理する。パケット id は登録順に割り当てる。
 */
public final class RecipeHuntNetwork {

    private static final String PROTOCOL_VERSION = "3";

    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            ResourceLocation.fromNamespaceAndPath("recipe_hunt", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Counts up from 0, giving ids 0, 1 and 2; a second call to register would continue from 3.
     */
    private static int nextId = 0;

    private RecipeHuntNetwork() {}

    public static void register() {
        // No direction is given here, so this packet is not limited to one side, unlike the two
        // below, which only go server to client.
        CHANNEL.registerMessage(
                nextId++,
                UnlockRecipeViaSecretTomePacket.class,
                UnlockRecipeViaSecretTomePacket::encode,
                UnlockRecipeViaSecretTomePacket::decode,
                UnlockRecipeViaSecretTomePacket::handle
        );

        CHANNEL.registerMessage(
                nextId++,
                SyncRecipeAcquisitionPacket.class,
                SyncRecipeAcquisitionPacket::encode,
                SyncRecipeAcquisitionPacket::decode,
                SyncRecipeAcquisitionPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );

        CHANNEL.registerMessage(
                nextId++,
                SyncLimitedCraftingPacket.class,
                SyncLimitedCraftingPacket::encode,
                SyncLimitedCraftingPacket::decode,
                SyncLimitedCraftingPacket::handle,
                Optional.of(NetworkDirection.PLAY_TO_CLIENT)
        );
    }
}
