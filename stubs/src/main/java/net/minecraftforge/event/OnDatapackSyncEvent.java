// Stand-in for Forge's OnDatapackSyncEvent: one joining player, or null for all.
package net.minecraftforge.event;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraftforge.eventbus.api.Event;

public class OnDatapackSyncEvent extends Event {
    private final ServerPlayer player;
    private final PlayerList playerList;
    public OnDatapackSyncEvent(ServerPlayer player, PlayerList playerList) { this.player = player; this.playerList = playerList; }
    public ServerPlayer getPlayer() { return player; }
    public PlayerList getPlayerList() { return playerList; }
}
