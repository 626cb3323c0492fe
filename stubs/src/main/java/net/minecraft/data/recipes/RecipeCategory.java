// Stand-in for Minecraft's RecipeCategory: the recipe book category, also the folder of the unlock advancement.
package net.minecraft.data.recipes;

public enum RecipeCategory {
    BUILDING_BLOCKS("building_blocks"),
    DECORATIONS("decorations"),
    REDSTONE("redstone"),
    TRANSPORTATION("transportation"),
    TOOLS("tools"),
    COMBAT("combat"),
    FOOD("food"),
    BREWING("brewing"),
    MISC("misc");

    private final String folderName;

    RecipeCategory(String folderName) { this.folderName = folderName; }

    /** Readable (getFolderName). */
    public String getFolderName() { return folderName; }
}
