/*
 * Checks a boolean game rule after each server tick and broadcasts it to all players whenever it
 * changes. A player login clears the cache, so the next tick resends the value to everyone.
 */
package com.gmail.pieceyukkuri.recipe_hunt.event;

import com.gmail.pieceyukkuri.recipe_hunt.network.RecipeHuntNetwork;
import com.gmail.pieceyukkuri.recipe_hunt.network.SyncLimitedCraftingPacket;

import net.minecraft.world.level.GameRules;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.network.PacketDistributor;

@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class LimitedCraftingSyncHandler {

    /**
     * Last value broadcast. Null forces a send on the next tick.
     */
    private static Boolean lastSent = null;

    private LimitedCraftingSyncHandler() {}

    @SubscribeEvent
    public static void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        lastSent = null;
    }

    @SubscribeEvent
    public static void onServerTick(TickEvent.ServerTickEvent event) {
        // Runs only on the END phase, so each tick is checked once.
        if (event.phase != TickEvent.Phase.END) return;
        boolean current = event.getServer().m_129900_().m_46207_(GameRules.f_46151_);
        // Example: cached true and current true sends nothing, while current false sends once and
        // caches false.
        if (lastSent != null && lastSent == current) return;
        lastSent = current;
        RecipeHuntNetwork.CHANNEL.send(PacketDistributor.ALL.noArg(), new SyncLimitedCraftingPacket(current));
    }
}
