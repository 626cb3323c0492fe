/*
 * Adds one extra master-level trade for each profession in the map, selling a recipe book for a
 * fixed price stack. The book is chosen each time an offer is generated, not when the listener
 * runs. A profession with several books can therefore give different villagers different books.
 */
package com.gmail.pieceyukkuri.recipe_hunt.event;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;

import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ProfessionRecipeBookTradeHandler {

    /**
     * This is the key into the event's trade lists by level. The new listing is appended next to
     * whatever that level already offers.
     */
    private static final int MASTER_LEVEL = 5;
    private static final int EMERALD_COST = 5;
    /**
     * These values are passed in order to MerchantOffer: the number of uses before the offer
     * locks, the villager XP granted per trade, and the multiplier used for demand and reputation
     * price changes.
     */
    private static final int MAX_USES = 12;
    private static final int XP_REWARD = 30;
    private static final float PRICE_MULTIPLIER = 0.2F;

    /**
     * Professions missing from this map get no extra trade. Twelve of the thirteen map to one book
     * and one maps to seven. Map.ofEntries gives an immutable map and rejects duplicate keys when
     * the class loads.
     */
    private static final Map<VillagerProfession, List<RegistryObject<Item>>> PROFESSION_BOOKS = Map.ofEntries(
            Map.entry(VillagerProfession.f_35598_, List.of(RecipeHuntItems.TOOLSMITH_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35599_, List.of(RecipeHuntItems.WEAPONSMITH_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35586_, List.of(RecipeHuntItems.ARMORER_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35593_, List.of(RecipeHuntItems.LEATHERWORKER_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35588_, List.of(RecipeHuntItems.CARTOGRAPHER_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35594_, List.of(RecipeHuntItems.LIBRARIAN_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35587_, List.of(RecipeHuntItems.BUTCHER_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35590_, List.of(RecipeHuntItems.FARMER_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35592_, List.of(RecipeHuntItems.FLETCHER_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35597_, List.of(RecipeHuntItems.SHEPHERD_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35591_, List.of(RecipeHuntItems.FISHERMAN_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35589_, List.of(RecipeHuntItems.CLERIC_RECIPE_BOOK)),
            Map.entry(VillagerProfession.f_35595_, List.of(
                    RecipeHuntItems.MASON_STONE_BRICK_RECIPE_BOOK,
                    RecipeHuntItems.MASON_STONE_RECIPE_BOOK,
                    RecipeHuntItems.MASON_ANDESITE_RECIPE_BOOK,
                    RecipeHuntItems.MASON_DIORITE_RECIPE_BOOK,
                    RecipeHuntItems.MASON_GRANITE_RECIPE_BOOK,
                    RecipeHuntItems.MASON_BRICK_RECIPE_BOOK,
                    RecipeHuntItems.MASON_SANDSTONE_RECIPE_BOOK
            ))
    );

    @SubscribeEvent
    public static void onVillagerTrades(VillagerTradesEvent event) {
        List<RegistryObject<Item>> books = PROFESSION_BOOKS.get(event.getType());
        if (books == null) return;
        event.getTrades().get(MASTER_LEVEL).add((trader, random) -> {
            // For example, with seven books the index drawn runs from 0 to 6, so each book is
            // equally likely.
            RegistryObject<Item> selected = books.get(random.m_188503_(books.size()));
            return new MerchantOffer(
                    new ItemStack(Items.f_42616_, EMERALD_COST),
                    new ItemStack(selected.get()),
                    MAX_USES,
                    XP_REWARD,
                    PRICE_MULTIPLIER
            );
        });
    }
}
