/*
 * Pushes every loaded recipe acquisition entry, plus the recipe-to-structure mapping, to clients
 * through the mod's network channel whenever Forge syncs datapacks.
 */
package com.gmail.pieceyukkuri.recipe_hunt.event;

import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.data.StructureThemeDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.network.RecipeHuntNetwork;
import com.gmail.pieceyukkuri.recipe_hunt.network.SyncRecipeAcquisitionPacket;

import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

/**
 * プレイヤー参加時とデータパック再読込時に、レシピ取得条件データを同期する。
 */
@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RecipeAcquisitionSyncHandler {

    @SubscribeEvent
    public static void onDatapackSync(OnDatapackSyncEvent event) {
        // Built once per event from the data managers' current contents.
        var packet = new SyncRecipeAcquisitionPacket(
                RecipeAcquisitionDataManager.all().values(),
                StructureThemeDataManager.structureByRecipe());
        // A non-null player is a single joining client, so only that client is sent the packet;
        // null means a reload, so every connected player receives it.
        if (event.getPlayer() != null) {
            RecipeHuntNetwork.CHANNEL.send(
                    PacketDistributor.PLAYER.with(event::getPlayer), packet);
        } else {
            RecipeHuntNetwork.CHANNEL.send(
                    PacketDistributor.ALL.noArg(), packet);
        }
    }
}
