/*
 * Supplies one shared loot condition whose pass chance is read again on every test from the
 * all-chests scroll settings and scaled by a config multiplier, so changed settings take effect on
 * the next roll. Its condition type wraps a serializer that throws in both directions, so the
 * condition works only when attached in code and never through JSON loot tables.
 */
package com.gmail.pieceyukkuri.recipe_hunt.loot;

import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.gmail.pieceyukkuri.recipe_hunt.data.AllChestsScrollSettingsDataManager;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;

import javax.annotation.Nonnull;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.Serializer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemConditionType;

/**
 * Loot condition that passes when a random roll is below the all-chests scroll chance from
 * {@link AllChestsScrollSettingsDataManager}, scaled by
 * {@link RecipeHuntConfig#ALL_CHESTS_SCROLL_CHANCE_MULTIPLIER}.
 *
 * <p>Constructed in code only; its serializer rejects both serialization and deserialization.</p>
 */
public class DynamicChanceCondition implements LootItemCondition {

    /**
     * The only instance, since the constructor is private; the condition keeps no state, so one
     * object can be shared by every loot table that uses it.
     */
    public static final DynamicChanceCondition INSTANCE = new DynamicChanceCondition();

    /**
     * Returned by m_7940_; both serializer methods throw UnsupportedOperationException, so any
     * attempt to write or read this condition as JSON fails at once.
     */
    private static final LootItemConditionType TYPE =
            new LootItemConditionType(new Serializer<DynamicChanceCondition>() {
                @Override
                public void m_6170_(JsonObject json, DynamicChanceCondition value, JsonSerializationContext ctx) {
                    throw new UnsupportedOperationException(
                            "DynamicChanceCondition is constructed in code only and is never serialized");
                }

                @Override
                public DynamicChanceCondition m_7561_(JsonObject json, JsonDeserializationContext ctx) {
                    throw new UnsupportedOperationException(
                            "DynamicChanceCondition is constructed in code only and is never deserialized");
                }
            });

    private DynamicChanceCondition() {}

    @Override
    public boolean test(LootContext context) {
        // Compares a value from the context's random source against the scaled chance with a
        // strict less-than, so a draw exactly equal to the chance fails.
        return context.m_230907_().m_188501_()
                < RecipeHuntConfig.scaledChance(AllChestsScrollSettingsDataManager.chance(),
                        RecipeHuntConfig.ALL_CHESTS_SCROLL_CHANCE_MULTIPLIER);
    }

    @Nonnull
    @Override
    public LootItemConditionType m_7940_() {
        return TYPE;
    }
}
