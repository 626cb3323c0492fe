// Stand-in for Minecraft's ServerPlayer: recipe book, earned advancements.
package net.minecraft.server.level;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.advancements.*;
import net.minecraft.resources.*;
import net.minecraft.server.*;
import net.minecraft.stats.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.crafting.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.player.*;

public class ServerPlayer extends Player {
    public final MinecraftServer f_8924_;
    private final ServerRecipeBook recipeBook = new ServerRecipeBook();
    public final Set<ResourceLocation> advancements = new LinkedHashSet<>();

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile profile) { super(level, profile); f_8924_ = server; }
    public ServerRecipeBook m_8952_() { return recipeBook; }
    public ServerLevel m_284548_() { return (ServerLevel) m_9236_(); }
    public int m_7281_(Collection<Recipe<?>> recipes) { return recipeBook.addRecipes(recipes, this); }

    /** awardRecipesByKey: unknown ids are skipped. */
    public void m_7902_(ResourceLocation[] ids) { m_7281_(Arrays.stream(ids).<Recipe<?>>flatMap(id -> f_8924_.m_129894_().m_44043_(id).stream()).toList()); }

    /**
     * Earned at once here, with no criteria; only recipe rewards are given, unlike the game's
     * experience, loot and function rewards.
     */
    public void awardAdvancement(Advancement advancement) {
        if (!advancements.add(advancement.m_138327_())) return;
        m_7902_(advancement.getRewardRecipes().toArray(new ResourceLocation[0]));
        MinecraftForge.EVENT_BUS.post(new AdvancementEvent.AdvancementEarnEvent(this, advancement));
    }
}
