/*
 * Supplies the Japanese display text for the recipe_hunt mod during Forge data generation. The
 * constructor fixes the namespace and locale of the output language file, and the data generator
 * then calls addTranslations to collect every key/value pair. Item entries go through addItem,
 * which takes the key from the registered item, while blocks, GUI labels, tooltips, chat messages,
 * encyclopedia screen text and structure names use literal keys. Those literal keys must match the
 * strings the rest of the mod passes when it builds translatable text.
 */
package com.gmail.pieceyukkuri.recipe_hunt.datagen.client;

import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;

import java.util.Locale;

import net.minecraft.data.PackOutput;
import net.minecraftforge.common.data.LanguageProvider;

public class JAJPLanguageProvider extends LanguageProvider {
    public JAJPLanguageProvider(PackOutput output) {
        // Locale.JAPAN.toString() gives "ja_JP", and lowercasing it yields "ja_jp", the lowercase
        // form the game expects for language file names.
        super(output, "recipe_hunt", Locale.JAPAN.toString().toLowerCase());
    }

    @Override
    protected void addTranslations() {
        // addItem reads the translation key from the registered item itself, so these entries
        // follow any change to an item's id without edits here.
        addItem(RecipeHuntItems.RECIPE_SCROLL, "レシピスクロール");
        addItem(RecipeHuntItems.BEGINNER_RECIPE_BOOK, "入門レシピ集");
        addItem(RecipeHuntItems.INTERMEDIATE_RECIPE_BOOK, "実用レシピ集");
        addItem(RecipeHuntItems.ADVANCED_RECIPE_BOOK, "行商人の秘蔵レシピ集");
        addItem(RecipeHuntItems.AGED_PARCHMENT, "古びた羊皮紙");
        addItem(RecipeHuntItems.SECRET_TOME, "秘伝の写本");
        addItem(RecipeHuntItems.RECIPE_ENCYCLOPEDIA, "レシピ図鑑");
        // The desk block is keyed by a literal string, so the key must be changed by hand if the
        // block's registry name changes.
        add("block.recipe_hunt.scribing_desk", "写本台");
        add("gui.recipe_hunt.scribing_desk.not_learned", "このレシピはまだ習得していません");
        add("gui.recipe_hunt.scribing_desk.not_copyable", "このレシピは複製できません");
        addItem(RecipeHuntItems.TOOLSMITH_RECIPE_BOOK, "道具鍛冶のレシピ集");
        addItem(RecipeHuntItems.WEAPONSMITH_RECIPE_BOOK, "武器鍛冶のレシピ集");
        addItem(RecipeHuntItems.ARMORER_RECIPE_BOOK, "防具鍛冶のレシピ集");
        addItem(RecipeHuntItems.LEATHERWORKER_RECIPE_BOOK, "革職人のレシピ集");
        addItem(RecipeHuntItems.CARTOGRAPHER_RECIPE_BOOK, "製図家のレシピ集");
        addItem(RecipeHuntItems.LIBRARIAN_RECIPE_BOOK, "司書のレシピ集");
        addItem(RecipeHuntItems.BUTCHER_RECIPE_BOOK, "肉屋のレシピ集");
        addItem(RecipeHuntItems.FARMER_RECIPE_BOOK, "農民のレシピ集");
        addItem(RecipeHuntItems.FLETCHER_RECIPE_BOOK, "矢師のレシピ集");
        addItem(RecipeHuntItems.SHEPHERD_RECIPE_BOOK, "羊飼いのレシピ集");
        addItem(RecipeHuntItems.FISHERMAN_RECIPE_BOOK, "釣り人のレシピ集");
        addItem(RecipeHuntItems.CLERIC_RECIPE_BOOK, "聖職者のレシピ集");
        addItem(RecipeHuntItems.MASON_STONE_BRICK_RECIPE_BOOK, "石工のレシピ集：石レンガ");
        addItem(RecipeHuntItems.MASON_STONE_RECIPE_BOOK, "石工のレシピ集：石・丸石");
        addItem(RecipeHuntItems.MASON_ANDESITE_RECIPE_BOOK, "石工のレシピ集：安山岩");
        addItem(RecipeHuntItems.MASON_DIORITE_RECIPE_BOOK, "石工のレシピ集：閃緑岩");
        addItem(RecipeHuntItems.MASON_GRANITE_RECIPE_BOOK, "石工のレシピ集：花崗岩");
        addItem(RecipeHuntItems.MASON_BRICK_RECIPE_BOOK, "石工のレシピ集：レンガ・コンクリート");
        addItem(RecipeHuntItems.MASON_SANDSTONE_RECIPE_BOOK, "石工のレシピ集：砂岩");
        // This key names the mod's villager profession as shown on its trading screen, under the
        // villager entity key.
        add("entity.minecraft.villager.recipe_hunt.recipe_collector", "レシピコレクター");
        add("creativetabs.recipe_hunt_tab", "Recipe Hunt");
        add("tooltip.recipe_hunt.recipe_scroll.unidentified", "不明");
        // The quoted term is the same wording used for the "random" acquisition filter label
        // below, so both should be changed together.
        add("tooltip.recipe_hunt.secret_tome", "「通常入手」の未解放レシピを1つ選んで解放できる");
        add("tooltip.recipe_hunt.aged_parchment", "レシピコレクターとの取引や、写本台での複製に使う");
        add("message.recipe_hunt.recipe_scroll.already_known", "既知のレシピです。");
        add("message.recipe_hunt.recipe_book.already_known", "収録されているレシピは全て既知です。");
        add("screen.recipe_hunt.recipe_encyclopedia", "レシピ図鑑");
        add("screen.recipe_hunt.recipe_encyclopedia.back", "戻る");
        add("screen.recipe_hunt.recipe_encyclopedia.search", "検索");
        add("screen.recipe_hunt.recipe_encyclopedia.no_results", "該当するレシピがありません");
        add("screen.recipe_hunt.recipe_encyclopedia.crafting_recipe", "クラフトレシピ");
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition_method", "入手方法");
        add("screen.recipe_hunt.recipe_encyclopedia.filter.all", "すべて");
        add("screen.recipe_hunt.recipe_encyclopedia.filter.unlocked", "解放済み");
        add("screen.recipe_hunt.recipe_encyclopedia.filter.locked", "未解放");
        add("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.random", "通常入手");
        // Each filter label below has a matching ".detail" text for when no specific source is
        // known and a ".named" text for when one is.
        add("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.mob_kill", "Mob討伐");
        add("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.structure", "構造物");
        add("screen.recipe_hunt.recipe_encyclopedia.filter.acquisition.advancement", "進捗");
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition.bullet", "・");
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition.random_villager", "レシピコレクター");
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition.mob_kill.detail", "あるMobを討伐すると入手できることがある");
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition.structure.detail", "特定の構造物を探索すると入手できることがある");
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition.advancement.detail", "特定の進捗を達成すると入手できる");
        // Each %s is a format placeholder, so code that looks up these keys must supply exactly
        // one argument, such as a mob, structure or advancement name.
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition.mob_kill.named", "%sを討伐すると入手できることがある");
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition.structure.named", "%sを探索すると入手できることがある");
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition.advancement.named", "進捗「%s」を達成すると入手できる");
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition.random.structure_theme.named", "通常入手（%sで入手しやすい）");
        add("screen.recipe_hunt.recipe_encyclopedia.acquisition.random.structure_theme.detail", "通常入手（特定の構造物で入手しやすい）");
        // Structure names use keys under the minecraft namespace so that vanilla structure ids can
        // be turned into text by prefixing them with "structure.".
        add("structure.minecraft.abandoned_mineshaft", "廃坑");
        add("structure.minecraft.ancient_city", "古代都市");
        add("structure.minecraft.bastion_remnant", "砦の遺跡");
        add("structure.minecraft.end_city", "エンドシティ");
        add("structure.minecraft.fortress", "ネザー要塞");
        add("structure.minecraft.igloo", "イグルー");
        add("structure.minecraft.ocean_ruin", "海底遺跡");
        add("structure.minecraft.village", "村");
        // These two entries use the mod's own namespace because they group sources that are not a
        // single vanilla structure, such as bartering or both temple kinds.
        add("structure.recipe_hunt.piglin_bartering", "ピグリンとの物々交換");
        add("structure.recipe_hunt.temples", "砂漠の寺院・ジャングルの寺院");
        add("screen.recipe_hunt.secret_tome", "秘伝の写本");
        add("screen.recipe_hunt.secret_tome.unlock", "レシピを解放");
        add("message.recipe_hunt.secret_tome.missing", "秘伝の写本を持っていません。");
        // The %s here receives the name of the recipe that was unlocked.
        add("message.recipe_hunt.secret_tome.unlocked", "%sのレシピを解放しました。");
    }
}
