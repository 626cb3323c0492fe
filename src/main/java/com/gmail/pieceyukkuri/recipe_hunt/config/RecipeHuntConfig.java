/*
 * Declares the mod's Forge configuration spec in a static initializer that opens the sections
 * general, loot, mob_drop, recipe_collector, scribing_desk and recipe_unlock one after another,
 * assigning each value handle as its key is defined. SPEC is built last, once every section is
 * closed. Other code reads the current setting through the public handles, and scaledChance
 * combines a base chance with one of the multiplier handles.
 */
package com.gmail.pieceyukkuri.recipe_hunt.config;

import java.util.List;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Recipe Hunt の設定定義。
 */
public final class RecipeHuntConfig {

    /**
     * Assigned only after all keys are defined, so every handle above belongs to this spec.
     */
    public static final ForgeConfigSpec SPEC;

    public static final ForgeConfigSpec.BooleanValue GIVE_BEGINNER_RECIPE_BOOK;
    public static final ForgeConfigSpec.BooleanValue FORCE_LIMITED_CRAFTING;

    /**
     * Each multiplier accepts 0.0 to 100.0 and defaults to 1.0, which leaves the base chance or
     * count unchanged.
     */
    public static final ForgeConfigSpec.DoubleValue ALL_CHESTS_SCROLL_CHANCE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue ALL_CHESTS_SCROLL_COUNT_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue STRUCTURE_SCROLL_CHANCE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue PIGLIN_BARTERING_SCROLL_CHANCE_MULTIPLIER;
    public static final ForgeConfigSpec.DoubleValue MOB_DROP_RATE_MULTIPLIER;

    /**
     * Each price accepts 1 to 64, so a trade never asks for zero parchment.
     */
    public static final ForgeConfigSpec.IntValue RECIPE_SCROLL_PRICE;
    public static final ForgeConfigSpec.IntValue INTERMEDIATE_RECIPE_BOOK_PRICE;
    public static final ForgeConfigSpec.IntValue SECRET_TOME_PRICE;
    public static final ForgeConfigSpec.IntValue RECIPE_ENCYCLOPEDIA_PRICE;
    public static final ForgeConfigSpec.IntValue SCRIBING_DESK_PARCHMENT_COST;

    /**
     * Holds mod IDs as strings and defaults to an empty list.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> RECIPE_UNLOCK_ALLOWED_MODS;

    static {
        // Keys are placed under whichever section path is open at the time, so every push must be
        // closed by pop before the next section opens; otherwise later keys would nest inside the
        // earlier section.
        ForgeConfigSpec.Builder b = new ForgeConfigSpec.Builder();

        b.push("general");
        GIVE_BEGINNER_RECIPE_BOOK = b.comment("Give the Beginner Recipe Book to players on their first join.")
                .define("give_beginner_recipe_book", true);
        FORCE_LIMITED_CRAFTING = b.comment(
                        "Force the doLimitedCrafting gamerule to true on server start and player login.",
                        "Set to false to allow playing with doLimitedCrafting = false (all recipes craftable without unlocking).",
                        "While the gamerule is false, the 'not learned' hint is hidden and the Stonecutter shows all recipes.")
                .define("force_limited_crafting", true);
        b.pop();

        b.push("loot");
        ALL_CHESTS_SCROLL_CHANCE_MULTIPLIER = b
                .comment("Multiplier applied to the 'chance' in all_chests_scroll json"
                        + " (all chests, including other mods). Result is capped at 1.0.")
                .defineInRange("all_chests_scroll_chance_multiplier", 1.0, 0.0, 100.0);
        ALL_CHESTS_SCROLL_COUNT_MULTIPLIER = b
                .comment("Multiplier applied to the scroll count in all_chests_scroll json."
                        + " At least 1 scroll is always given when the chance succeeds.")
                .defineInRange("all_chests_scroll_count_multiplier", 1.0, 0.0, 100.0);
        STRUCTURE_SCROLL_CHANCE_MULTIPLIER = b
                .comment("Multiplier applied to the 'chance' in recipe_hunt loot modifiers"
                        + " (structure-specific and structure building block scrolls). Result is capped at 1.0.")
                .defineInRange("structure_scroll_chance_multiplier", 1.0, 0.0, 100.0);
        PIGLIN_BARTERING_SCROLL_CHANCE_MULTIPLIER = b
                .comment("Multiplier applied to the 'chance' of scrolls from piglin bartering"
                        + " (piglin_bartering_theme loot modifier). Result is capped at 1.0.")
                .defineInRange("piglin_bartering_scroll_chance_multiplier", 1.0, 0.0, 100.0);
        b.pop();

        b.push("mob_drop");
        MOB_DROP_RATE_MULTIPLIER = b
                .comment("Multiplier applied to 'mob_drop_rate' in recipe_acquisition json."
                        + " Result is capped at 1.0. Bosses are still determined by the json value (>= 1.0).")
                .defineInRange("mob_drop_rate_multiplier", 1.0, 0.0, 100.0);
        b.pop();

        // The comment is given before push, so it documents the recipe_collector section itself
        // rather than its first key.
        b.comment("Aged Parchment prices of Recipe Collector trades."
                        + " The minimum price after discounts scales with these values.")
                .push("recipe_collector");
        RECIPE_SCROLL_PRICE = b.comment("Aged Parchment -> Recipe Scroll")
                .defineInRange("recipe_scroll_price", 10, 1, 64);
        INTERMEDIATE_RECIPE_BOOK_PRICE = b.comment("Aged Parchment -> Intermediate Recipe Book")
                .defineInRange("intermediate_recipe_book_price", 50, 1, 64);
        SECRET_TOME_PRICE = b.comment("Aged Parchment -> Secret Tome")
                .defineInRange("secret_tome_price", 40, 1, 64);
        RECIPE_ENCYCLOPEDIA_PRICE = b.comment("Aged Parchment -> Recipe Encyclopedia")
                .defineInRange("recipe_encyclopedia_price", 10, 1, 64);
        b.pop();

        b.push("scribing_desk");
        SCRIBING_DESK_PARCHMENT_COST = b
                .comment("Aged Parchment consumed to copy a recipe scroll at the Scribing Desk.")
                .defineInRange("parchment_cost", 10, 1, 64);
        b.pop();

        b.push("recipe_unlock");
        // List::of supplies an empty default, the allow-empty variant accepts a list with no
        // entries, and the validator rejects any element that is not a String.
        RECIPE_UNLOCK_ALLOWED_MODS = b.comment(
                        "Mod IDs allowed to unlock recipes directly (e.g. quest rewards). Unlocks by other mods are blocked.",
                        "Vanilla paths (/recipe command, knowledge book) are always allowed.",
                        "Use the mod ID shown in the 'Blocked recipe unlock by mod ...' warning in the log (not the jar file name).",
                        "Example: allowed_mods = [\"examplemod\", \"another_mod\"]")
                .defineListAllowEmpty(List.of("allowed_mods"), List::of, o -> o instanceof String);
        b.pop();

        // Called only after the last pop, so the spec contains the complete key tree.
        SPEC = b.build();
    }

    /**
     * Private so the class is never instantiated; everything in it is static.
     */
    private RecipeHuntConfig() {}

    /** 確率設定値に乗率を適用し、1.0でクランプして返す。 */
    public static float scaledChance(float chance, ForgeConfigSpec.DoubleValue multiplier) {
        // Reads the multiplier's current value on every call and multiplies in double before
        // casting to float. For example, chance 0.4 with multiplier 2.0 gives 0.8, with 3.0 gives
        // 1.2, which is clamped to 1.0, and with 0.0 gives 0.
        return (float) Math.min(1.0, chance * multiplier.get());
    }
}
