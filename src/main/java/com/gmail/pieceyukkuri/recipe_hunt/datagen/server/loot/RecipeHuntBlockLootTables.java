/*
 * Defines the mod's block loot. The scribing desk gets its table through a superclass helper, and
 * the set of blocks to cover comes from the mod's block registry.
 */
package com.gmail.pieceyukkuri.recipe_hunt.datagen.server.loot;

import com.gmail.pieceyukkuri.recipe_hunt.block.RecipeHuntBlocks;

import java.util.Set;

import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.RegistryObject;

public class RecipeHuntBlockLootTables extends BlockLootSubProvider {

    protected RecipeHuntBlockLootTables() {
        super(Set.of(), FeatureFlags.f_244280_.m_247355_());
    }

    @Override
    protected void m_245660_() {
        m_245724_(RecipeHuntBlocks.SCRIBING_DESK.get());
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        // The method reference streams the registry entries again each time the Iterable is
        // iterated, so each pass sees the current entries, not a spent stream.
        return RecipeHuntBlocks.BLOCKS.getEntries().stream().map(RegistryObject::get)::iterator;
    }
}
