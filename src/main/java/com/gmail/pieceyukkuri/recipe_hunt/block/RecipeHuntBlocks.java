/*
 * Registers the scribing desk block under the recipe_hunt namespace, and a block item of the same
 * name in the item register from a static block that runs when this class loads. The item's
 * supplier calls SCRIBING_DESK.get(), which works because Forge registers blocks before items.
 * Both entries exist only once register(eventBus) has attached the block register and the item
 * register has been attached elsewhere.
 */
package com.gmail.pieceyukkuri.recipe_hunt.block;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RecipeHuntBlocks {

    public static final DeferredRegister<Block> BLOCKS =
        DeferredRegister.create(ForgeRegistries.BLOCKS, "recipe_hunt");

    // 形状が 1 ブロックに満たないので遮蔽しない
    public static final RegistryObject<Block> SCRIBING_DESK =
        BLOCKS.register("scribing_desk", () -> new ScribingDeskBlock(
            BlockBehaviour.Properties.m_284310_().m_60978_(2.5F).m_60955_()));

    static {
        // 同名のブロックアイテム (クリエイティブタブとレシピで使う)
        RecipeHuntItems.ITEMS.register("scribing_desk",
            () -> new BlockItem(SCRIBING_DESK.get(), new Item.Properties()));
    }

    /**
     * Must be called during mod construction, before registry events fire. Without it the scribing
     * desk, and so the block item that reads it, is never created.
     */
    public static void register(IEventBus eventBus) {
        BLOCKS.register(eventBus);
    }
}
