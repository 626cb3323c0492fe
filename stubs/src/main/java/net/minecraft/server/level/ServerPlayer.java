// Stand-in for Minecraft's ServerPlayer: recipe book, recipe awards and earned advancements.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.advancements.Advancement;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.stats.ServerRecipeBook;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AdvancementEvent;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();
    /** Ids of the advancements this player has earned. */
    public final Set<ResourceLocation> advancements = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) {
        super(level, profile);
        this.f_8924_ = server;
    }

    public ServerRecipeBook m_8952_() { return recipeBook; }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }

    /** awardRecipes: returns how many the recipe book newly learned. */
    public int m_7281_(Collection<Recipe<?>> recipes) {
        return recipeBook.addRecipes(recipes, this);
    }

    /** awardRecipesByKey: unknown ids are skipped. */
    public void m_7902_(ResourceLocation[] ids) {
        List<Recipe<?>> recipes = new ArrayList<>();
        for (ResourceLocation id : ids) f_8924_.m_129894_().m_44043_(id).ifPresent(recipes::add);
        m_7281_(recipes);
    }

    /** Earns the advancement once: records it, grants its reward recipes, posts AdvancementEarnEvent. */
    public void awardAdvancement(Advancement advancement) {
        if (!advancements.add(advancement.m_138327_())) return;
        m_7902_(advancement.getRewardRecipes().toArray(new ResourceLocation[0]));
        MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(this, advancement));
    }
}
