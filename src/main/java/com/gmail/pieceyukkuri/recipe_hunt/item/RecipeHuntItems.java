/*
 * Declares every recipe_hunt item in one Forge DeferredRegister: a scroll, aged parchment, a
 * secret tome, an encyclopedia, and many RecipeBookItem instances grouped as tiered,
 * profession-named and mason stone books. Each entry is a supplier, so no item object is built
 * until register attaches ITEMS to an event bus and Forge fires item registration. The
 * RegistryObject fields can be resolved with get only after that point, which
 * RecipeScrollItem.createIdentified relies on.
 */
package com.gmail.pieceyukkuri.recipe_hunt.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class RecipeHuntItems {

    /**
     * Must stay above every RegistryObject field: static fields initialise top to bottom, and each
     * initialiser below calls ITEMS.register, which would meet a null ITEMS if this were declared
     * later.
     */
    public static final DeferredRegister<Item> ITEMS =
        DeferredRegister.create(ForgeRegistries.ITEMS, "recipe_hunt");

    public static final RegistryObject<Item> RECIPE_SCROLL =
        ITEMS.register("recipe_scroll", () -> new RecipeScrollItem(new Item.Properties()));
    /**
     * Each book pairs an item id with a book key; the key becomes recipe_hunt:<key>, so beginner
     * becomes recipe_hunt:beginner, the id RecipeBookItem hands to
     * RecipeBookDataManager.getRecipes.
     */
    public static final RegistryObject<Item> BEGINNER_RECIPE_BOOK =
        registerRecipeBook("beginner_recipe_book", "beginner");
    public static final RegistryObject<Item> INTERMEDIATE_RECIPE_BOOK =
        registerRecipeBook("intermediate_recipe_book", "intermediate");
    public static final RegistryObject<Item> ADVANCED_RECIPE_BOOK =
        registerRecipeBook("advanced_recipe_book", "advanced");
    public static final RegistryObject<Item> AGED_PARCHMENT =
        ITEMS.register("aged_parchment", () -> new AgedParchmentItem(new Item.Properties()));
    public static final RegistryObject<Item> SECRET_TOME =
        ITEMS.register("secret_tome", () -> new SecretTomeItem(new Item.Properties()));
    public static final RegistryObject<Item> RECIPE_ENCYCLOPEDIA =
        ITEMS.register("recipe_encyclopedia", () -> new RecipeEncyclopediaItem(new Item.Properties()));

    public static final RegistryObject<Item> TOOLSMITH_RECIPE_BOOK =
        registerRecipeBook("toolsmith_recipe_book", "toolsmith");
    public static final RegistryObject<Item> WEAPONSMITH_RECIPE_BOOK =
        registerRecipeBook("weaponsmith_recipe_book", "weaponsmith");
    public static final RegistryObject<Item> ARMORER_RECIPE_BOOK =
        registerRecipeBook("armorer_recipe_book", "armorer");
    public static final RegistryObject<Item> LEATHERWORKER_RECIPE_BOOK =
        registerRecipeBook("leatherworker_recipe_book", "leatherworker");
    public static final RegistryObject<Item> CARTOGRAPHER_RECIPE_BOOK =
        registerRecipeBook("cartographer_recipe_book", "cartographer");
    public static final RegistryObject<Item> LIBRARIAN_RECIPE_BOOK =
        registerRecipeBook("librarian_recipe_book", "librarian");
    public static final RegistryObject<Item> BUTCHER_RECIPE_BOOK =
        registerRecipeBook("butcher_recipe_book", "butcher");
    public static final RegistryObject<Item> FARMER_RECIPE_BOOK =
        registerRecipeBook("farmer_recipe_book", "farmer");
    public static final RegistryObject<Item> FLETCHER_RECIPE_BOOK =
        registerRecipeBook("fletcher_recipe_book", "fletcher");
    public static final RegistryObject<Item> SHEPHERD_RECIPE_BOOK =
        registerRecipeBook("shepherd_recipe_book", "shepherd");
    public static final RegistryObject<Item> FISHERMAN_RECIPE_BOOK =
        registerRecipeBook("fisherman_recipe_book", "fisherman");
    public static final RegistryObject<Item> CLERIC_RECIPE_BOOK =
        registerRecipeBook("cleric_recipe_book", "cleric");

    /**
     * Book keys are not always the item id minus _recipe_book: mason_stone_brick_recipe_book maps
     * to mason_stone_bricks, so keys must be read from these calls rather than derived from item
     * ids.
     */
    public static final RegistryObject<Item> MASON_STONE_BRICK_RECIPE_BOOK =
        registerRecipeBook("mason_stone_brick_recipe_book", "mason_stone_bricks");
    public static final RegistryObject<Item> MASON_STONE_RECIPE_BOOK =
        registerRecipeBook("mason_stone_recipe_book", "mason_stone");
    public static final RegistryObject<Item> MASON_ANDESITE_RECIPE_BOOK =
        registerRecipeBook("mason_andesite_recipe_book", "mason_andesite");
    public static final RegistryObject<Item> MASON_DIORITE_RECIPE_BOOK =
        registerRecipeBook("mason_diorite_recipe_book", "mason_diorite");
    public static final RegistryObject<Item> MASON_GRANITE_RECIPE_BOOK =
        registerRecipeBook("mason_granite_recipe_book", "mason_granite");
    public static final RegistryObject<Item> MASON_BRICK_RECIPE_BOOK =
        registerRecipeBook("mason_brick_recipe_book", "mason_brick");
    public static final RegistryObject<Item> MASON_SANDSTONE_RECIPE_BOOK =
        registerRecipeBook("mason_sandstone_recipe_book", "mason_sandstone");

    /**
     * Registers a RecipeBookItem under itemId with default properties; the book ResourceLocation
     * is built inside the supplier, so it is created only when Forge invokes the supplier.
     */
    private static RegistryObject<Item> registerRecipeBook(String itemId, String bookId) {
        return ITEMS.register(itemId, () -> new RecipeBookItem(new Item.Properties(),
            ResourceLocation.fromNamespaceAndPath("recipe_hunt", bookId)));
    }

    /**
     * Must run before the item registry event fires; if ITEMS is never attached to the bus, none
     * of the items above are registered and their get calls fail.
     */
    public static void register(IEventBus eventBus) {
        ITEMS.register(eventBus);
    }
}
