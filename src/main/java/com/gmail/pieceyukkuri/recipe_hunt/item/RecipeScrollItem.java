/*
 * Recipe scroll that is either unidentified or carries two NBT keys naming one recipe. On use, an
 * identified scroll targets its stored id, while an unidentified one takes the first id of a
 * random conversion group from RandomRecipePool. Unless the player's m_8952_ check already reports
 * that recipe, every id in its conversion group is awarded and one scroll is consumed. If it is
 * reported, an unidentified scroll is swapped for an identified copy, so the roll is kept. The
 * identified flag also drives m_5812_ and the tooltip.
 */
package com.gmail.pieceyukkuri.recipe_hunt.item;

import com.gmail.pieceyukkuri.recipe_hunt.recipe.RandomRecipePool;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeConversionGroups;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class RecipeScrollItem extends Item {

    /**
     * The flag and the id are read separately, so the tooltip requires both before showing a
     * recipe name.
     */
    private static final String TAG_IDENTIFIED = "identified";
    private static final String TAG_RECIPE_ID = "recipeId";

    public RecipeScrollItem(Properties properties) {
        super(properties);
    }

    public static boolean isIdentified(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128471_(TAG_IDENTIFIED);
    }

    @Nullable
    public static ResourceLocation getRecipeId(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Null for no tag, no recipeId key or an empty string; otherwise the string is parsed, so
        // minecraft:bread gives namespace minecraft and path bread.
        if (tag == null || !tag.m_128441_(TAG_RECIPE_ID)) return null;
        String str = tag.m_128461_(TAG_RECIPE_ID);
        return str.isEmpty() ? null : ResourceLocation.m_135820_(str);
    }

    public static ItemStack createIdentified(ResourceLocation recipeId) {
        ItemStack stack = new ItemStack(RecipeHuntItems.RECIPE_SCROLL.get());
        CompoundTag tag = stack.m_41784_();
        tag.m_128379_(TAG_IDENTIFIED, true);
        tag.m_128359_(TAG_RECIPE_ID, recipeId.toString());
        return stack;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (level.f_46443_) return InteractionResultHolder.m_19096_(stack);

        RecipeManager recipeManager = level.m_7465_();
        RecipeConversionGroups.Groups groups = RecipeConversionGroups.build(recipeManager, level);

        boolean identified = isIdentified(stack);
        // An identified scroll with no usable id yields null here, and the next line fails the use
        // without consuming anything.
        ResourceLocation recipeId = identified ? getRecipeId(stack) : pickRandomRecipeId(level, groups);
        if (recipeId == null) return InteractionResultHolder.m_19100_(stack);

        Optional<? extends Recipe<?>> recipeOpt = recipeManager.m_44043_(recipeId);
        // A stored or rolled id that the recipe manager does not know also fails the use with the
        // stack unchanged.
        if (recipeOpt.isEmpty()) return InteractionResultHolder.m_19100_(stack);

        ServerPlayer serverPlayer = (ServerPlayer) player;
        Recipe<?> recipe = recipeOpt.get();
        // Recipes absent from the conversion map fall back to a group of only themselves, so the
        // award below always includes the chosen id.
        List<ResourceLocation> convGroup = groups.byRecipeId().getOrDefault(recipeId, List.of(recipeId));

        if (serverPlayer.m_8952_().m_12709_(recipe)) {
            // Identified scrolls stay as they are; only an unidentified roll is converted, so the
            // random pick is not lost.
            if (!identified) {
                identifySingleWithoutConsuming(player, stack, recipeId);
            }
            serverPlayer.m_5661_(
                Component.m_237115_("message.recipe_hunt.recipe_scroll.already_known")
                    .m_130940_(ChatFormatting.YELLOW), true);
            return InteractionResultHolder.m_19090_(stack);
        }

        // Awards the whole group in one call before consuming one scroll, so a group of 3 variants
        // unlocks all 3 for a single scroll.
        serverPlayer.m_7902_(convGroup.toArray(new ResourceLocation[0]));
        stack.m_41774_(1);
        return InteractionResultHolder.m_19090_(stack);
    }

    @Nullable
    private static ResourceLocation pickRandomRecipeId(Level level, RecipeConversionGroups.Groups groups) {
        List<List<ResourceLocation>> pool = RandomRecipePool.filter(groups);
        // Nothing to roll from, so the caller fails the use.
        if (pool.isEmpty()) return null;
        RandomSource rng = level.m_213780_();
        List<ResourceLocation> group = pool.get(rng.m_188503_(pool.size()));
        // グループ全体ではなく代表の 1 件だけを返す。
        // 解放時は convGroup で全バリアントが解放される。
        return group.get(0);
    }

    /**
     * A stack of 5 unidentified scrolls becomes 4 plus one identified scroll added to the
     * inventory; the copy keeps any other tag data from the source.
     */
    private static void identifySingleWithoutConsuming(Player player, ItemStack sourceStack, ResourceLocation recipeId) {
        ItemStack identified = sourceStack.m_41777_();
        identified.m_41764_(1);
        CompoundTag tag = identified.m_41784_();
        tag.m_128379_(TAG_IDENTIFIED, true);
        tag.m_128359_(TAG_RECIPE_ID, recipeId.toString());
        sourceStack.m_41774_(1);
        player.m_150109_().m_150079_(identified);
    }

    /**
     * Depends only on the identified flag, not on whether a recipe id is stored.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        return isIdentified(stack);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        ResourceLocation recipeId = isIdentified(stack) ? getRecipeId(stack) : null;
        if (recipeId == null) {
            tooltip.add(Component.m_237115_("tooltip.recipe_hunt.recipe_scroll.unidentified")
                .m_130940_(ChatFormatting.GRAY));
            return;
        }
        tooltip.add(resolveRecipeResultName(level, recipeId).m_6881_().m_130940_(ChatFormatting.GRAY));
    }

    /**
     * Shows the result item's name when a level is given and the recipe exists; otherwise, for
     * example with no level, the raw id text such as minecraft:bread.
     */
    private static Component resolveRecipeResultName(@Nullable Level level, ResourceLocation recipeId) {
        if (level != null) {
            Optional<? extends Recipe<?>> opt = level.m_7465_().m_44043_(recipeId);
            if (opt.isPresent()) {
                return opt.get().m_8043_(level.m_9598_()).m_41786_();
            }
        }
        return Component.m_237113_(recipeId.toString());
    }
}
