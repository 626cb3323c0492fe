/*
 * Builds and extends the trade list of recipe collector villagers from the per-tick living event,
 * on the server side only. Each tick compares the current day index and profession level with
 * values saved in the villager's persistent data. A new day, a missing tag or an empty list
 * rebuilds every offer, while a raised level only appends offers for the levels crossed. Both
 * paths go through addOffersForLevel, which maps levels 1 to 5 to fixed offer kinds and takes
 * buyable scrolls from a shuffled recipe-group pool through a shared cursor. The level-2 book and
 * the level-5 lottery outcome are also saved per villager, so they stay the same across daily
 * rebuilds.
 */
package com.gmail.pieceyukkuri.recipe_hunt.event;

import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RandomRecipePool;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeConversionGroups;
import com.gmail.pieceyukkuri.recipe_hunt.villager.RecipeHuntVillagerProfessions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.RegistryObject;

/**
 * レシピ商人の取引を生成する。
 *
 * 1. 日付が変わったとき（または取引が空のとき）は、取引をすべて作り直す。
 * 2. レベルだけが変わったときは、前回処理時との差分を比較し、
 *    跨いだレベルの取引をすべて（順序通りに）追加する。
 * 3. 取引中の村人の取引内容は変更しない。
 */
@Mod.EventBusSubscriber(modid = "recipe_hunt", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class RecipeCollectorTradeHandler {

    // NBTキー
    private static final String TAG_LAST_RESET_DAY = "recipe_hunt_trade_reset_day";
    /**
     * Level handled last time. A missing key reads as 0 and also forces a full rebuild.
     */
    private static final String TAG_LAST_LEVEL = "recipe_hunt_trade_reset_level";
    /**
     * Registry id of the level-2 book, stored as a string so every daily rebuild sells the same
     * book.
     */
    private static final String TAG_SELL_BOOK_ID = "recipe_hunt_sell_book_id";
    /**
     * Written once and never removed here, so the level-5 offer keeps the same kind on every
     * rebuild.
     */
    private static final String TAG_SPECIAL_LOTTERY_RESULT = "recipe_hunt_special_lottery_result";

    // 特別抽選の結果（村人ごとに保存される）
    private static final String SPECIAL_LOTTERY_RESULT_SECRET_TOME = "secret_tome";
    private static final String SPECIAL_LOTTERY_RESULT_INTERMEDIATE_BOOK = "intermediate_book";

    /**
     * The day index is the time divided by this, e.g. 50000 / 24000 = day 2.
     */
    private static final long DAY_TICKS = 24000L;
    private static final int MAX_LEVEL = 5;

    /**
     * Indexed by level. Index 0 is never read because levels start at 1, and the clamps to
     * MAX_LEVEL keep indexes within the array.
     */
    private static final int[] LEVEL_XP_REWARD = new int[]{0, 2, 10, 15, 20, 25};

    private static final int MAX_USES = 12;
    private static final int SPECIAL_LOTTERY_MAX_USES = 1;
    /**
     * The lottery draws from 0 to 9 (3 + 7 values); draws 0 to 6 give the secret tome (7 in 10)
     * and 7 to 9 give the intermediate book (3 in 10).
     */
    private static final int INTERMEDIATE_BOOK_WEIGHT = 3;
    private static final int SECRET_TOME_WEIGHT = 7;
    private static final float PRICE_MULTIPLIER = 0.2f;

    private static final int SCROLL_SALE_PARCHMENT_MIN = 1;
    private static final int SCROLL_SALE_PARCHMENT_MAX = 2;
    private static final int BOOK_SALE_PARCHMENT_MIN = 5;
    private static final int BOOK_SALE_PARCHMENT_MAX = 7;

    /**
     * Candidates for the level-2 sale. A stored id is matched against this list, so removing an
     * entry makes villagers holding it pick again.
     */
    private static final List<RegistryObject<Item>> SELLABLE_BOOKS = List.of(
            RecipeHuntItems.BEGINNER_RECIPE_BOOK,
            RecipeHuntItems.INTERMEDIATE_RECIPE_BOOK,
            RecipeHuntItems.ADVANCED_RECIPE_BOOK,
            RecipeHuntItems.TOOLSMITH_RECIPE_BOOK,
            RecipeHuntItems.WEAPONSMITH_RECIPE_BOOK,
            RecipeHuntItems.ARMORER_RECIPE_BOOK,
            RecipeHuntItems.LEATHERWORKER_RECIPE_BOOK,
            RecipeHuntItems.CARTOGRAPHER_RECIPE_BOOK,
            RecipeHuntItems.LIBRARIAN_RECIPE_BOOK,
            RecipeHuntItems.BUTCHER_RECIPE_BOOK,
            RecipeHuntItems.FARMER_RECIPE_BOOK,
            RecipeHuntItems.FLETCHER_RECIPE_BOOK,
            RecipeHuntItems.SHEPHERD_RECIPE_BOOK,
            RecipeHuntItems.FISHERMAN_RECIPE_BOOK,
            RecipeHuntItems.CLERIC_RECIPE_BOOK,
            RecipeHuntItems.MASON_STONE_BRICK_RECIPE_BOOK,
            RecipeHuntItems.MASON_STONE_RECIPE_BOOK,
            RecipeHuntItems.MASON_ANDESITE_RECIPE_BOOK,
            RecipeHuntItems.MASON_DIORITE_RECIPE_BOOK,
            RecipeHuntItems.MASON_GRANITE_RECIPE_BOOK,
            RecipeHuntItems.MASON_BRICK_RECIPE_BOOK,
            RecipeHuntItems.MASON_SANDSTONE_RECIPE_BOOK
    );

    /**
     * Fires for every living entity, so the cheap type, side and profession checks come first.
     */
    @SubscribeEvent
    public static void onLivingTick(LivingEvent.LivingTickEvent event) {
        if (!(event.getEntity() instanceof Villager villager)) return;
        if (!(villager.m_9236_() instanceof ServerLevel serverLevel)) return;
        if (villager.m_7141_().m_35571_() != RecipeHuntVillagerProfessions.RECIPE_COLLECTOR.get()) return;

        // 時間切替判定
        long currentDay = serverLevel.m_46468_() / DAY_TICKS;
        int currentLevel = villager.m_7141_().m_35576_();

        CompoundTag data = villager.getPersistentData();
        // Any missing tag, a day index different from the saved one, or an empty list counts as a
        // reset.
        boolean needsDayReset = !data.m_128441_(TAG_LAST_RESET_DAY)
                || !data.m_128441_(TAG_LAST_LEVEL)
                || data.m_128454_(TAG_LAST_RESET_DAY) != currentDay
                || villager.m_6616_().isEmpty();

        // Missing level reads as 0. In that case needsDayReset is also true, so the full rebuild
        // runs rather than an append.
        int lastProcessedLevel = data.m_128441_(TAG_LAST_LEVEL) ? data.m_128451_(TAG_LAST_LEVEL) : 0;
        boolean levelChanged = lastProcessedLevel != currentLevel;

        // 何も変化がなければ早期リターン（tick負荷軽減）
        if (!needsDayReset && !levelChanged) return;

        // 取引相手がいる間は取引内容を変更しない
        if (villager.m_7962_() != null) return;

        // A day reset takes priority: the full rebuild already covers every level up to the
        // current one.
        if (needsDayReset) {
            // 日跨ぎ：全て捨てて新しい順番で作り直す
            fullRegenerateOffers(villager, serverLevel);
        } else {
            // レベル変化：差分となるレベル群の取引を新しく追加する
            appendLevelUpOffers(villager, serverLevel, lastProcessedLevel, currentLevel);
        }

        // Tags are saved only after offers change. An early return while a player is trading
        // leaves them stale, so the change is retried on a later tick.
        data.m_128356_(TAG_LAST_RESET_DAY, currentDay);
        data.m_128405_(TAG_LAST_LEVEL, currentLevel);
    }

    private static void fullRegenerateOffers(Villager villager, ServerLevel level) {
        RandomSource random = villager.m_217043_();
        List<List<ResourceLocation>> groups = shuffledScrollPool(level, random);

        // Clamped to 1..5, so a level-0 villager still gets the level-1 offer and LEVEL_XP_REWARD
        // stays in range.
        int maxLevelToShow = Mth.m_14045_(villager.m_7141_().m_35576_(), 1, MAX_LEVEL);

        List<MerchantOffer> newOffers = new ArrayList<>();
        // A one-element array acts as a cursor shared across addOffersForLevel calls, so each
        // level takes the next unused group; a level-5 rebuild uses groups 0, 1 and 2 for levels
        // 3, 4 and 5.
        int[] poolIndex = {0};

        for (int lv = 1; lv <= maxLevelToShow; lv++) {
            addOffersForLevel(lv, villager, newOffers, groups, poolIndex, random);
        }

        MerchantOffers offers = villager.m_6616_();
        // The villager's own list object is cleared and refilled rather than replaced.
        offers.clear();
        offers.addAll(newOffers);
    }

    private static void appendLevelUpOffers(Villager villager, ServerLevel level, int lastLevel, int newLevel) {
        // レベルが変わっていない、あるいは下がった場合は何もしない
        int sanitizedLast = Mth.m_14045_(lastLevel, 0, MAX_LEVEL);
        // The new level is clamped to at least 1 and the last level to at least 0. E.g. last 2 and
        // new 4 appends levels 3 and 4, while a drop such as 4 to 2 returns with nothing added.
        int sanitizedNew = Mth.m_14045_(newLevel, 1, MAX_LEVEL);
        
        if (sanitizedNew <= sanitizedLast) {
            return;
        }

        MerchantOffers offers = villager.m_6616_();
        RandomSource random = villager.m_217043_();
        // The pool is rebuilt from the level's recipe data on each call, in its own order, before
        // filtering.
        List<List<ResourceLocation>> allGroups = RandomRecipePool.filter(RecipeConversionGroups.build(level.m_7465_(), level));

        // 既に取引に並んでいるレシピは候補から除外する
        Set<ResourceLocation> alreadyOfferedIds = collectOfferedRecipeIds(offers);

        List<List<ResourceLocation>> remaining = new ArrayList<>();
        for (List<ResourceLocation> g : allGroups) {
            // Groups are keyed by their first id, matched against scroll results already listed,
            // so appended scrolls do not repeat existing ones.
            if (!alreadyOfferedIds.contains(g.get(0))) {
                remaining.add(g);
            }
        }
        // Shuffled in place, which is fine because this list is local.
        shuffle(remaining, random);

        List<MerchantOffer> newlyAddedOffers = new ArrayList<>();
        int[] poolIndex = {0};

        // 差分（前回確認したレベルの次から新しいレベルまで）を順繰りに追加生成
        for (int lv = sanitizedLast + 1; lv <= sanitizedNew; lv++) {
            addOffersForLevel(lv, villager, newlyAddedOffers, remaining, poolIndex, random);
        }

        offers.addAll(newlyAddedOffers);
    }

    private static void addOffersForLevel(int lv, Villager villager, List<MerchantOffer> target,
                                          List<List<ResourceLocation>> scrollGroups, int[] poolIndex, RandomSource random) {
        // Level must be 1..5; both callers clamp before calling.
        int xp = LEVEL_XP_REWARD[lv];

        switch (lv) {
            case 1 -> target.add(createSellScrollOffer(random, xp));
            case 2 -> target.add(createSellBookOffer(villager, random, xp));
            // Levels 3 to 5 each add one scroll. If the pool is used up, the scroll is skipped but
            // the other offers of that level are still added.
            case 3 -> addBuyScrollOffers(target, scrollGroups, poolIndex, xp, 1);
            case 4 -> {
                addBuyScrollOffers(target, scrollGroups, poolIndex, xp, 1);
                target.add(createBuyEncyclopediaOffer(xp));
            }
            case 5 -> {
                addBuyScrollOffers(target, scrollGroups, poolIndex, xp, 1);
                target.add(createSpecialLotteryOffer(villager, random, xp));
            }
        }
    }

    /**
     * Price is 1 plus a draw below 2, giving 1 or 2 parchment, fixed when the offer is made.
     */
    private static MerchantOffer createSellScrollOffer(RandomSource random, int xp) {
        return new MerchantOffer(
                new ItemStack(RecipeHuntItems.RECIPE_SCROLL.get()),
                // 羊皮紙・1〜2枚
                new ItemStack(RecipeHuntItems.AGED_PARCHMENT.get(),
                        SCROLL_SALE_PARCHMENT_MIN + random.m_188503_(
                                SCROLL_SALE_PARCHMENT_MAX - SCROLL_SALE_PARCHMENT_MIN + 1)),
                MAX_USES, xp, PRICE_MULTIPLIER);
    }

    /**
     * The book comes from the stored choice; the price is 5 plus a draw below 3, i.e. 5 to 7
     * parchment.
     */
    private static MerchantOffer createSellBookOffer(Villager villager, RandomSource random, int xp) {
        RegistryObject<Item> chosen = resolveSellBook(villager);
        return new MerchantOffer(
                new ItemStack(chosen.get()),
                // 羊皮紙・5〜7枚
                new ItemStack(RecipeHuntItems.AGED_PARCHMENT.get(),
                        BOOK_SALE_PARCHMENT_MIN + random.m_188503_(
                                BOOK_SALE_PARCHMENT_MAX - BOOK_SALE_PARCHMENT_MIN + 1)),
                MAX_USES, xp, PRICE_MULTIPLIER);
    }

    /**
     * The price is read from config each time the offer is built, so config changes apply at the
     * next rebuild.
     */
    private static MerchantOffer createBuyEncyclopediaOffer(int xp) {
        return new MerchantOffer(
                new ItemStack(RecipeHuntItems.AGED_PARCHMENT.get(), RecipeHuntConfig.RECIPE_ENCYCLOPEDIA_PRICE.get()),
                new ItemStack(RecipeHuntItems.RECIPE_ENCYCLOPEDIA.get()),
                MAX_USES, xp, PRICE_MULTIPLIER);
    }

    private static void addBuyScrollOffers(List<MerchantOffer> target, List<List<ResourceLocation>> groups,
                                           int[] poolIndex, int xp, int count) {
        // Stops after count offers or at the end of the pool, whichever comes first; the cursor
        // moves past each group used.
        for (int i = 0; i < count && poolIndex[0] < groups.size(); i++) {
            // Only a group's first id goes on the scroll, and that same id is what
            // collectOfferedRecipeIds later reads back.
            ResourceLocation id = groups.get(poolIndex[0]++).get(0);
            target.add(new MerchantOffer(
                    new ItemStack(RecipeHuntItems.AGED_PARCHMENT.get(), RecipeHuntConfig.RECIPE_SCROLL_PRICE.get()),
                    RecipeScrollItem.createIdentified(id),
                    MAX_USES, xp, PRICE_MULTIPLIER));
        }
    }

    private static MerchantOffer createSpecialLotteryOffer(Villager villager, RandomSource random, int xp) {
        // Any stored value other than the secret tome string falls through to the intermediate
        // book offer.
        if (resolveSpecialLotteryResult(villager, random).equals(SPECIAL_LOTTERY_RESULT_SECRET_TOME)) {
            return new MerchantOffer(
                    new ItemStack(RecipeHuntItems.AGED_PARCHMENT.get(), RecipeHuntConfig.SECRET_TOME_PRICE.get()),
                    new ItemStack(RecipeHuntItems.SECRET_TOME.get()),
                    SPECIAL_LOTTERY_MAX_USES, xp, PRICE_MULTIPLIER);
        }

        return new MerchantOffer(
                new ItemStack(RecipeHuntItems.AGED_PARCHMENT.get(), RecipeHuntConfig.INTERMEDIATE_RECIPE_BOOK_PRICE.get()),
                new ItemStack(RecipeHuntItems.INTERMEDIATE_RECIPE_BOOK.get()),
                SPECIAL_LOTTERY_MAX_USES, xp, PRICE_MULTIPLIER);
    }

    private static String resolveSpecialLotteryResult(Villager villager, RandomSource random) {
        CompoundTag data = villager.getPersistentData();
        if (data.m_128441_(TAG_SPECIAL_LOTTERY_RESULT)) {
            // A stored result is reused, so the random source is not drawn again.
            return data.m_128461_(TAG_SPECIAL_LOTTERY_RESULT);
        }

        // E.g. a draw of 4 is below 7 and gives secret_tome; a draw of 8 gives intermediate_book.
        String result = random.m_188503_(SECRET_TOME_WEIGHT + INTERMEDIATE_BOOK_WEIGHT) < SECRET_TOME_WEIGHT
                ? SPECIAL_LOTTERY_RESULT_SECRET_TOME
                : SPECIAL_LOTTERY_RESULT_INTERMEDIATE_BOOK;
        data.m_128359_(TAG_SPECIAL_LOTTERY_RESULT, result);
        return result;
    }

    private static List<List<ResourceLocation>> shuffledScrollPool(ServerLevel level, RandomSource random) {
        List<List<ResourceLocation>> groups = RandomRecipePool.filter(RecipeConversionGroups.build(level.m_7465_(), level));
        // Shuffles a copy so the list returned by filter keeps its order.
        List<List<ResourceLocation>> copy = new ArrayList<>(groups);
        shuffle(copy, random);
        return copy;
    }

    private static <T> void shuffle(List<T> list, RandomSource random) {
        // Fisher–Yates: each position from the end swaps with a random index at or below it, e.g.
        // for size 3, i=2 picks from 0..2, then i=1 from 0..1.
        for (int i = list.size() - 1; i > 0; i--) {
            int j = random.m_188503_(i + 1);
            T tmp = list.get(i);
            list.set(i, list.get(j));
            list.set(j, tmp);
        }
    }

    private static Set<ResourceLocation> collectOfferedRecipeIds(MerchantOffers offers) {
        Set<ResourceLocation> ids = new HashSet<>();
        for (MerchantOffer offer : offers) {
            // Only offers whose result is a recipe scroll count; scrolls without a readable id are
            // skipped.
            if (offer.m_45368_().m_41720_() instanceof RecipeScrollItem) {
                ResourceLocation id = RecipeScrollItem.getRecipeId(offer.m_45368_());
                if (id != null) ids.add(id);
            }
        }
        return ids;
    }

    private static RegistryObject<Item> resolveSellBook(Villager villager) {
        CompoundTag data = villager.getPersistentData();
        if (data.m_128441_(TAG_SELL_BOOK_ID)) {
            // If the stored value does not parse or matches no listed book, a new book is picked
            // below and overwrites the tag.
            ResourceLocation stored = ResourceLocation.m_135820_(data.m_128461_(TAG_SELL_BOOK_ID));
            if (stored != null) {
                for (RegistryObject<Item> book : SELLABLE_BOOKS) {
                    if (book.getId().equals(stored)) return book;
                }
            }
        }
        // Uniform pick over the list using the villager's own random source, saved at once so
        // later calls return the same book.
        RegistryObject<Item> picked = SELLABLE_BOOKS.get(villager.m_217043_().m_188503_(SELLABLE_BOOKS.size()));
        data.m_128359_(TAG_SELL_BOOK_ID, picked.getId().toString());
        return picked;
    }
}
