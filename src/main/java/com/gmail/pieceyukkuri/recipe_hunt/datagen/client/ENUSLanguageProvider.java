/*
 * Builds the US English language entries for the recipe_hunt mod during data generation. Forge's
 * LanguageProvider calls addTranslations, and each add or addItem call records one key-to-text
 * pair, which the provider writes out as the mod's language file. Item names are keyed through the
 * item objects in RecipeHuntItems, while blocks, GUI text, tooltips, chat messages, the creative
 * tab, encyclopedia screen labels and structure names use literal keys. Several strings carry a %s
 * placeholder, filled in by whatever code formats that key at display time.
 */
package com.gmail.pieceyukkuri.recipe_hunt.datagen.client;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;

import java.util.Locale;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class ENUSLanguageProvider extends LanguageProvider {

    public ENUSLanguageProvider(PackOutput output) {
        // Locale.US.toString() gives "en_US", and lowercasing turns it into "en_us", the locale
        // name used for the output file; "recipe_hunt" is the namespace that file belongs to.
        super(output, "recipe_hunt", Locale.US.toString().toLowerCase());
    }

    @Override
    protected void addTranslations() {
        // addItem takes its key from the item's description id rather than from a literal string,
        // so renaming a registered item moves its key automatically, while the literal keys below
        // must be kept in step by hand.
        this.addItem(RecipeHuntItems.RECIPE_SCROLL, "Recipe Scroll");
        this.addItem(RecipeHuntItems.BEGINNER_RECIPE_BOOK, "Beginner Recipe Book");
        // Display text need not follow the constant's name: the intermediate book is shown as
        // "Practical" and the advanced book as the Wandering Trader's book.
        this.addItem(RecipeHuntItems.INTERMEDIATE_RECIPE_BOOK, "Practical Recipe Book");
        this.addItem(RecipeHuntItems.ADVANCED_RECIPE_BOOK, "Wandering Trader's Secret Recipe Book");
        this.addItem(RecipeHuntItems.AGED_PARCHMENT, "Aged Parchment");
        this.addItem(RecipeHuntItems.SECRET_TOME, "Secret Tome");
        this.addItem(RecipeHuntItems.RECIPE_ENCYCLOPEDIA, "Recipe Encyclopedia");
        // Literal block key; it must match the block's registered id, or the desk shows its raw
        // key instead of a name.
        this.add("block.recipe_hunt.scribing_desk", "Scribing Desk");
        // Two distinct refusal texts let the desk screen tell a recipe the player lacks apart from
        // one that may never be copied.
        this.add("gui.recipe_hunt.scribing_desk.not_learned", "You haven't learned this recipe yet");
        this.add("gui.recipe_hunt.scribing_desk.not_copyable", "This recipe cannot be copied");
        this.addItem(RecipeHuntItems.TOOLSMITH_RECIPE_BOOK, "Toolsmith's Recipe Book");
        this.addItem(RecipeHuntItems.WEAPONSMITH_RECIPE_BOOK, "Weaponsmith's Recipe Book");
        this.addItem(RecipeHuntItems.ARMORER_RECIPE_BOOK, "Armorer's Recipe Book");
        this.addItem(RecipeHuntItems.LEATHERWORKER_RECIPE_BOOK, "Leatherworker's Recipe Book");
        this.addItem(RecipeHuntItems.CARTOGRAPHER_RECIPE_BOOK, "Cartographer's Recipe Book");
        this.addItem(RecipeHuntItems.LIBRARIAN_RECIPE_BOOK, "Librarian's Recipe Book");
        this.addItem(RecipeHuntItems.BUTCHER_RECIPE_BOOK, "Butcher's Recipe Book");
        this.addItem(RecipeHuntItems.FARMER_RECIPE_BOOK, "Farmer's Recipe Book");
        this.addItem(RecipeHuntItems.FLETCHER_RECIPE_BOOK, "Fletcher's Recipe Book");
        this.addItem(RecipeHuntItems.SHEPHERD_RECIPE_BOOK, "Shepherd's Recipe Book");
        this.addItem(RecipeHuntItems.FISHERMAN_RECIPE_BOOK, "Fisherman's Recipe Book");
        this.addItem(RecipeHuntItems.CLERIC_RECIPE_BOOK, "Cleric's Recipe Book");
        // Mason books are split by material, so each gets its own subtitle after the shared
        // "Mason's Recipe Book:" prefix.
        this.addItem(RecipeHuntItems.MASON_STONE_BRICK_RECIPE_BOOK, "Mason's Recipe Book: Stone Bricks");
        this.addItem(RecipeHuntItems.MASON_STONE_RECIPE_BOOK, "Mason's Recipe Book: Stone & Cobblestone");
        this.addItem(RecipeHuntItems.MASON_ANDESITE_RECIPE_BOOK, "Mason's Recipe Book: Andesite");
        this.addItem(RecipeHuntItems.MASON_DIORITE_RECIPE_BOOK, "Mason's Recipe Book: Diorite");
        this.addItem(RecipeHuntItems.MASON_GRANITE_RECIPE_BOOK, "Mason's Recipe Book: Granite");
        this.addItem(RecipeHuntItems.MASON_BRICK_RECIPE_BOOK, "Mason's Recipe Book: Brick & Concrete Powder");
        this.addItem(RecipeHuntItems.MASON_SANDSTONE_RECIPE_BOOK, "Mason's Recipe Book: Sandstone");
        // Villager name keyed under the vanilla villager prefix followed by
        // recipe_hunt.recipe_collector; the same display text is reused for the random_villager
        // acquisition line below.
        this.add("entity.minecraft.villager.recipe_hunt.recipe_collector", "Recipe Collector");

        this.add("creativetabs.recipe_hunt_tab", "Recipe Hunt");

        this.add("tooltip.recipe_hunt.recipe_scroll.unidentified", "Unknown");
        // The quoted "Normal" matches the display label chosen for the random acquisition filter,
        // so the tooltip and the encyclopedia filter use the same word.
        this.add("tooltip.recipe_hunt.secret_tome", "Unlock one locked \"Normal\" recipe of your choice");
        this.add("tooltip.recipe_hunt.aged_parchment", "Used for trading with the Recipe Collector and copying scrolls at the Scribing Desk");
        this.add("message.recipe_hunt.recipe_scroll.already_known", "You already know this recipe");
        // Book counterpart of the scroll message above; a book triggers it only when every recipe
        // it holds is already known.
        this.add("message.recipe_hunt.recipe_book.already_known", "You already know every recipe in this book");

        // ---- レシピ辞典 ----
        this.add("screen.recipe_hunt.recipe_encyclopedia", "Recipe Encyclopedia");
        this.add("screen.recipe_hunt.recipe_encyclopedia.back", "Back");
        this.add("screen.recipe_hunt.recipe_encyclopedia.search", "Search");
        this.add("screen.recipe_hunt.recipe_encyclopedia.no_results", "No matching recipes");
        this.add("screen.recipe_hunt.recipe_encyclopedia.crafting_recipe", "Crafting Recipe");
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition_method", "Acquisition Method");
        // 「フィルター」欄の範囲切り替えラベル。
        this.add("screen.recipe_hunt.recipe_encyclopedia.filter.all", "All");
        this.add("screen.recipe_hunt.recipe_encyclopedia.filter.unlocked", "Unlocked");
        this.add("screen.recipe_hunt.recipe_encyclopedia.filter.locked", "Locked");
        // 内部キー名は random のまま、表示は「Normal」。
        this.add("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.random", "Normal");
        this.add("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.mob_kill", "Mob Kill");
        this.add("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.structure", "Structure");
        this.add("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.advancement", "Advancement");

        // The trailing space is part of the value, so text appended after the bullet needs no
        // separator of its own.
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition.bullet", "- ");
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition.random_villager", "Recipe Collector");
        // 取得方法の説明テキスト。detail は対象が未指定のときの汎用文、named は対象名を %s に入れる文。
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition.mob_kill.detail", "Obtainable by defeating a certain mob");
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition.structure.detail", "Obtainable by exploring a specific structure");
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition.advancement.detail", "Obtainable by completing a specific advancement");
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition.mob_kill.named", "Sometimes obtainable by defeating %s");
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition.structure.named", "Sometimes obtainable by exploring %s");
        // The advancement name is wrapped in quotes here, whereas the mob and structure variants
        // insert %s bare.
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition.advancement.named", "Obtainable by completing the advancement \"%s\"");
        // 「random」型（通常の取得）で構造物テーマに属するレシピの説明文。named は構造物名入り、detail は汎用文。
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition.random.structure_theme.named", "Normal (easier to get from %s)");
        this.add("screen.recipe_hunt.recipe_encyclopedia.acquisition.random.structure_theme.detail", "Normal (easier to get from a specific source)");

        // ---- 構造物テーマ ----
        this.add("structure.minecraft.abandoned_mineshaft", "Mineshaft");
        // Vanilla structures use their minecraft-namespace ids as keys, so a structure id can be
        // turned into a key by prefixing "structure.".
        this.add("structure.minecraft.ancient_city", "Ancient City");
        this.add("structure.minecraft.bastion_remnant", "Bastion Remnant");
        this.add("structure.minecraft.end_city", "End City");
        this.add("structure.minecraft.fortress", "Nether Fortress");
        this.add("structure.minecraft.igloo", "Igloo");
        this.add("structure.minecraft.ocean_ruin", "Ocean Ruin");
        this.add("structure.minecraft.village", "Village");
        // These two recipe_hunt keys use the structure prefix even though one names bartering and
        // the other two structure kinds, so they can fill the same %s slots as real structures.
        this.add("structure.recipe_hunt.piglin_bartering", "Piglin Bartering");
        this.add("structure.recipe_hunt.temples", "Desert Pyramids and Jungle Temples");

        this.add("screen.recipe_hunt.secret_tome", "Secret Tome");
        this.add("screen.recipe_hunt.secret_tome.unlock", "Unlock Recipe");
        this.add("message.recipe_hunt.secret_tome.missing", "You don't have a Secret Tome.");
        // %s receives the name of the recipe the tome just unlocked.
        this.add("message.recipe_hunt.secret_tome.unlocked", "Unlocked the recipe for %s.");
    }
}
