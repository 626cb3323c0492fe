/*
 * Turns mob kills into identified recipe scrolls. A mob counts as a boss when any kill entry for
 * it has a drop rate of 1.0 or more. While a boss takes damage from players, each player's UUID is
 * recorded once on the mob, and when it dies each recorded player who is still online is offered a
 * scroll directly. Other mobs add one scroll to their death drops, for the killer only. In both
 * cases the recipe is drawn from entries the player does not yet know and kept only if a scaled
 * drop-rate roll succeeds.
 */
package com.gmail.pieceyukkuri.recipe_hunt.event;

import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.AcquisitionType;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class MobKillRecipeUnlockHandler {

    /**
     * Key of the UUID string list kept in the boss's persistent data. onLivingDamage writes it and
     * awardBossContributors reads it back.
     */
    private static final String TAG_BOSS_DAMAGERS = "recipe_hunt_boss_damagers";

    @SubscribeEvent
    public static void onLivingDamage(LivingDamageEvent event) {
        // Only damage traced to a server player is recorded; damage from other sources adds
        // nobody.
        if (!(event.getSource().m_7639_() instanceof ServerPlayer serverPlayer)) return;

        LivingEntity victim = event.getEntity();
        ResourceLocation mobId = ForgeRegistries.ENTITY_TYPES.getKey(victim.m_6095_());
        if (mobId == null || !isBossMob(mobId)) return;

        String uuid = serverPlayer.m_20148_().toString();
        ListTag damagers = victim.getPersistentData().m_128437_(TAG_BOSS_DAMAGERS, 8);
        for (Tag t : damagers) {
            // A player already in the list is not added again, so repeated hits leave a single
            // entry per player.
            if (t.m_7916_().equals(uuid)) return;
        }
        damagers.add(StringTag.m_129297_(uuid));
        victim.getPersistentData().m_128365_(TAG_BOSS_DAMAGERS, damagers);
    }

    @SubscribeEvent
    public static void onLivingDrops(LivingDropsEvent event) {
        LivingEntity victim = event.getEntity();
        ResourceLocation mobId = ForgeRegistries.ENTITY_TYPES.getKey(victim.m_6095_());
        if (mobId == null) return;

        // Bosses never add to their death drops. Their scrolls go to contributors instead,
        // including players who dealt damage but did not land the kill.
        if (isBossMob(mobId)) {
            awardBossContributors(victim, mobId);
            return;
        }

        // For ordinary mobs only the killer counts, so a kill by anything other than a player
        // drops no scroll.
        if (!(event.getSource().m_7639_() instanceof ServerPlayer serverPlayer)) return;

        RecipeEntry chosen = pickCandidate(mobId, serverPlayer, victim.m_217043_());
        if (chosen == null) return;

        ItemStack scroll = RecipeScrollItem.createIdentified(chosen.recipeId());
        event.getDrops().add(new ItemEntity(victim.m_9236_(), victim.m_20185_(), victim.m_20186_(), victim.m_20189_(), scroll));
    }

    private static void awardBossContributors(LivingEntity victim, ResourceLocation mobId) {
        if (!(victim.m_9236_() instanceof ServerLevel serverLevel)) return;

        ListTag damagers = victim.getPersistentData().m_128437_(TAG_BOSS_DAMAGERS, 8);
        for (Tag tag : damagers) {
            UUID uuid;
            try { uuid = UUID.fromString(tag.m_7916_()); } catch (IllegalArgumentException e) { continue; }
            ServerPlayer contributor = serverLevel.m_7654_().m_6846_().m_11259_(uuid);
            if (contributor == null) continue;

            RecipeEntry chosen = pickCandidate(mobId, contributor, victim.m_217043_());
            if (chosen == null) continue;

            ItemStack scroll = RecipeScrollItem.createIdentified(chosen.recipeId());
            // If the insert call reports failure, the scroll is passed to the second call, so a
            // full inventory does not simply swallow it.
            if (!contributor.m_150109_().m_36054_(scroll)) {
                contributor.m_36176_(scroll, false);
            }
        }
    }

    /**
     * Picks uniformly from this mob's kill entries, then rolls against that entry's rate times the
     * config multiplier, capped at 1. For example, a rate of 0.25 with a multiplier of 2 gives
     * 0.5, so a roll of 0.6 returns null and a roll of 0.3 returns the entry.
     */
    @Nullable
    private static RecipeEntry pickCandidate(ResourceLocation mobId, ServerPlayer player, RandomSource random) {
        List<RecipeEntry> candidates = new ArrayList<>();
        for (RecipeEntry entry : RecipeAcquisitionDataManager.all().values()) {
            if (entry.type() != AcquisitionType.MOB_KILL) continue;
            if (!mobId.equals(entry.source())) continue;
            // Recipes the player already knows are skipped, so an entry stops being offered once
            // it has been learned.
            if (player.m_8952_().m_12711_(entry.recipeId())) continue;
            candidates.add(entry);
        }
        if (candidates.isEmpty()) return null;

        RecipeEntry chosen = candidates.get(random.m_188503_(candidates.size()));
        double dropRate = Math.min(1.0, chosen.mobDropRate() * RecipeHuntConfig.MOB_DROP_RATE_MULTIPLIER.get());
        // The entry is chosen before the roll, so a failed roll yields nothing even when a
        // different candidate might have passed.
        if (random.m_188500_() >= dropRate) return null;
        return chosen;
    }

    /**
     * One entry at 1.0 or more makes the mob a boss for all its entries. For example, entries at
     * 0.1 and 1.0 mark the mob as a boss, so even the 0.1 recipe is then awarded only through
     * contributors.
     */
    private static boolean isBossMob(ResourceLocation mobId) {
        for (RecipeEntry entry : RecipeAcquisitionDataManager.all().values()) {
            if (entry.type() != AcquisitionType.MOB_KILL) continue;
            if (!mobId.equals(entry.source())) continue;
            if (entry.mobDropRate() >= 1.0) return true;
        }
        return false;
    }
}
