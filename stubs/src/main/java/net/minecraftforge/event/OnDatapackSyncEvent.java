// Stand-in for Forge's OnDatapackSyncEvent: one joining player, or null for everyone after a reload.
package net.minecraftforge.event;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.eventbus.api.Event;

public class OnDatapackSyncEvent extends Event {
    @Nullable private final ServerPlayer player;
    private final PlayerList playerList;

    public OnDatapackSyncEvent(@Nullable ServerPlayer player, PlayerList playerList) {
        this.player = player;
        this.playerList = playerList;
    }

    @Nullable
    public ServerPlayer getPlayer() { return player; }

    public PlayerList getPlayerList() { return playerList; }
}
