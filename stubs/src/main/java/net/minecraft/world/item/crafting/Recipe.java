// Stand-in for Minecraft's Recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.core.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Lacks the game's matching, assembling and serializer methods.
 */
public interface Recipe<C extends Container> {
    ItemStack m_8043_(RegistryAccess access);
    ResourceLocation m_6423_();
    RecipeType<?> m_6671_();
    default boolean m_5598_() { return false; }
    NonNullList<Ingredient> m_7527_();
}
