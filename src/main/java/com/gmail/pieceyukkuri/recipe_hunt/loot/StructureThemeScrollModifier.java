package com.gmail.pieceyukkuri.recipe_hunt.loot;

import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.gmail.pieceyukkuri.recipe_hunt.data.StructureThemeDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

/**
 * Global Loot Modifier that gives a random <em>same-theme</em> recipe scroll from a
 * {@link com.gmail.pieceyukkuri.recipe_hunt.data.StructureThemeDataManager} theme pool.
 *
 * <p>Fired on loot-table rolls that pass this modifier's JSON condition.
 * The modifier rolls {@link #chance} and then picks one recipe id from the configured
 * pool of {@link #structure}, filtered to preserve ids that the current {@link RecipeManager} knows about.
 *
 * <p>{@link #chance} is the modifier's base probability as defined in the loot JSON. It is passed
 * through {@link RecipeHuntConfig#scaledChance} with a server config multiplier.
 *
 * <p>The JSON may use either {@code recipe_hunt:structure_theme_scroll} or the dedicated
 * {@code recipe_hunt:piglin_bartering_scroll} codec. The two share this Java implementation but are
 * gated by separate multiplier configs.
 */
public class StructureThemeScrollModifier extends LootModifier {

    public static final Codec<StructureThemeScrollModifier> CODEC = createCodec(false);

    public static final Codec<StructureThemeScrollModifier> PIGLIN_BARTERING_CODEC = createCodec(true);

    private static Codec<StructureThemeScrollModifier> createCodec(boolean piglinBartering) {
        return RecordCodecBuilder
                .create(inst -> LootModifier.codecStart(inst).and(inst.group(
                                ResourceLocation.f_135803_.fieldOf("structure").forGetter(m -> m.structure),
                                Codec.floatRange(0.0F, 1.0F).fieldOf("chance").forGetter(m -> m.chance)))
                        .apply(inst, (conditions, structure, chance) ->
                                new StructureThemeScrollModifier(conditions, structure, chance, piglinBartering)));
    }

    /** Structure ID whose theme pool this modifier samples from. */
    private final ResourceLocation structure;

    /** Base probability in [0, 1] before the server config multiplier. */
    private final float chance;

    private final boolean piglinBartering;

    public StructureThemeScrollModifier(LootItemCondition[] conditions, ResourceLocation structure,
                                        float chance, boolean piglinBartering) {
        super(conditions);
        this.structure = structure;
        this.chance = chance;
        this.piglinBartering = piglinBartering;
    }

    @Nonnull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                 LootContext context) {
        ForgeConfigSpec.DoubleValue multiplier = this.piglinBartering
                ? RecipeHuntConfig.PIGLIN_BARTERING_SCROLL_CHANCE_MULTIPLIER
                : RecipeHuntConfig.STRUCTURE_SCROLL_CHANCE_MULTIPLIER;
        if (context.m_230907_().m_188501_()
                >= RecipeHuntConfig.scaledChance(this.chance, multiplier)) {
            return generatedLoot;
        }

        ServerLevel level = context.m_78952_();
        RecipeManager recipeManager = level.m_7465_();
        List<ResourceLocation> pool = new ArrayList<>();
        for (ResourceLocation recipeId : StructureThemeDataManager.randomRecipesOf(this.structure)) {
            if (recipeManager.m_44043_(recipeId).isPresent()) {
                pool.add(recipeId);
            }
        }
        if (pool.isEmpty()) return generatedLoot;

        ResourceLocation chosen = pool.get(context.m_230907_().m_188503_(pool.size()));
        generatedLoot.add(RecipeScrollItem.createIdentified(chosen));
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return this.piglinBartering
                ? RecipeHuntLootModifiers.PIGLIN_BARTERING_SCROLL.get()
                : RecipeHuntLootModifiers.STRUCTURE_THEME_SCROLL.get();
    }
}
