// Stand-in for Minecraft's RecipeCategory: the recipe book category; its lower-case name is the unlock advancement's folder.
package net.minecraft.data.recipes;

public enum RecipeCategory { BUILDING_BLOCKS, DECORATIONS, REDSTONE, TRANSPORTATION, TOOLS, COMBAT, FOOD, BREWING, MISC }
