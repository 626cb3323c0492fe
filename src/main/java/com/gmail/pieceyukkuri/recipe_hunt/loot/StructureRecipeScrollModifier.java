package com.gmail.pieceyukkuri.recipe_hunt.loot;

import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.AcquisitionType;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeEntry;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.common.loot.LootModifier;

/**
 * Global loot modifier that gives a random recipe scroll.
 *
 * <p>Rolls {@link #chance} (scaled by the server config multiplier), then picks one recipe from the
 * RecipeAcquisitionDataManager registry that has {@code type="structure"} and a {@code source}
 * matching this modifier's {@code structure}, and pushes a directly-identified scroll onto the
 * loot list.</p>
 */
public class StructureRecipeScrollModifier extends LootModifier {

    @SuppressWarnings("deprecation")
    public static final Codec<StructureRecipeScrollModifier> CODEC = RecordCodecBuilder
            .create(inst -> LootModifier.codecStart(inst).and(inst.group(
                    ResourceLocation.f_135803_.fieldOf("structure").forGetter(m -> m.structure),
                    Codec.floatRange(0.0F, 1.0F).fieldOf("chance").forGetter(m -> m.chance)))
                    .apply(inst, StructureRecipeScrollModifier::new));

    /** The structure ID this modifier targets (matches RecipeAcquisitionDataManager entries' source). */
    private final ResourceLocation structure;

    /** Base probability in [0, 1] before the server config multiplier. */
    private final float chance;

    public StructureRecipeScrollModifier(LootItemCondition[] conditions, ResourceLocation structure,
                                         float chance) {
        super(conditions);
        this.structure = structure;
        this.chance = chance;
    }

    @Nonnull
    @Override
    protected ObjectArrayList<ItemStack> doApply(ObjectArrayList<ItemStack> generatedLoot,
                                                 LootContext context) {
        if (context.m_230907_().m_188501_()
                >= RecipeHuntConfig.scaledChance(this.chance,
                        RecipeHuntConfig.STRUCTURE_SCROLL_CHANCE_MULTIPLIER)) {
            return generatedLoot;
        }

        // Collect all RecipeAcquisitionDataManager entries with this structure as source.
        List<RecipeEntry> pool = new ArrayList<>();
        for (RecipeEntry entry : RecipeAcquisitionDataManager.all().values()) {
            if (entry.type() == AcquisitionType.STRUCTURE && this.structure.equals(entry.source())) {
                pool.add(entry);
            }
        }

        if (pool.isEmpty()) return generatedLoot;

        RecipeEntry entry = pool.get(context.m_230907_().m_188503_(pool.size()));
        generatedLoot.add(RecipeScrollItem.createIdentified(entry.recipeId()));
        return generatedLoot;
    }

    @Override
    public Codec<? extends IGlobalLootModifier> codec() {
        return RecipeHuntLootModifiers.STRUCTURE_RECIPE_SCROLL.get();
    }
}
