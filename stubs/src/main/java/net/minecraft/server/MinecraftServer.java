// Stand-in for Minecraft's MinecraftServer: one overworld, ticking.
package net.minecraft.server;

import net.minecraft.server.level.*;
import net.minecraft.server.players.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;

public class MinecraftServer {
    private RecipeManager recipeManager = new RecipeManager();
    private final ServerAdvancementManager advancements = new ServerAdvancementManager();
    private final GameRules gameRules = new GameRules();
    private final PlayerList playerList = new PlayerList(this);
    private final ServerLevel overworld = new ServerLevel(this);

    public RecipeManager m_129894_() { return recipeManager; }
    /** Like /reload's new server resources: the recipes loaded next go into a new manager. */
    public void setRecipeManager(RecipeManager recipes) { recipeManager = recipes; }
    public ServerAdvancementManager m_129889_() { return advancements; }
    public GameRules m_129900_() { return gameRules; }
    public PlayerList m_6846_() { return playerList; }
    public ServerLevel m_129783_() { return overworld; }

    /**
     * Only the one overworld ticks here, between the START and END events; the game's tick also
     * runs every other level.
     */
    public void tickServer() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START, this));
        overworld.tick();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END, this));
    }
}
