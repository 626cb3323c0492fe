/*
 * Handles a client request to unlock one recipe by spending a secret tome. The packet carries only
 * a recipe id, and the handler runs as queued work on the server. It looks the recipe up, stops if
 * the player already has it, and widens it to its conversion group, falling back to a one-element
 * list. It refuses unless that group's acquisition type is RANDOM. Only then does it look for a
 * tome, unlock the whole group through RecipeUnlockService, take one tome and show a green
 * message.
 */
package com.gmail.pieceyukkuri.recipe_hunt.network;

import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.AcquisitionType;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeConversionGroups;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeUnlockService;

import java.util.List;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraftforge.network.NetworkEvent;

public class UnlockRecipeViaSecretTomePacket {

    /**
     * The only payload; encode and decode must write and read it in the same order for the packet
     * to round-trip.
     */
    private final ResourceLocation recipeId;

    public UnlockRecipeViaSecretTomePacket(ResourceLocation recipeId) {
        this.recipeId = recipeId;
    }

    public static void encode(UnlockRecipeViaSecretTomePacket msg, FriendlyByteBuf buf) {
        buf.m_130085_(msg.recipeId);
    }

    public static UnlockRecipeViaSecretTomePacket decode(FriendlyByteBuf buf) {
        return new UnlockRecipeViaSecretTomePacket(buf.m_130281_());
    }

    public static void handle(UnlockRecipeViaSecretTomePacket msg, Supplier<NetworkEvent.Context> ctx) {
        NetworkEvent.Context context = ctx.get();
        // The checks and the unlock run later as queued work, not inside this call.
        context.enqueueWork(() -> {
            ServerPlayer player = context.getSender();
            if (player == null) return;

            ServerLevel level = player.m_284548_();
            RecipeManager recipeManager = level.m_7465_();
            Optional<? extends Recipe<?>> recipeOpt = recipeManager.m_44043_(msg.recipeId);
            if (recipeOpt.isEmpty()) return;

            Recipe<?> recipe = recipeOpt.get();

            if (player.m_8952_().m_12709_(recipe)) {
                // 既に解放済みなら何もしない (秘伝書も消費しない)。
                return;
            }

            RecipeConversionGroups.Groups groups = RecipeConversionGroups.build(recipeManager, level);
            // A recipe missing from the conversion map counts as a group of just itself, so id x
            // becomes [x] and both the acquisition check and the unlock still apply.
            List<ResourceLocation> group = groups.byRecipeId().getOrDefault(msg.recipeId, List.of(msg.recipeId));

            // ランダム対象でないレシピは秘伝書で解放できない (サーバー側で拒否)。
            if (RecipeAcquisitionDataManager.acquisitionTypeOf(group) != AcquisitionType.RANDOM) return;

            ItemStack tome = findSecretTome(player);
            // Without a tome the player gets a red message and nothing is unlocked or taken.
            if (tome.m_41619_()) {
                player.m_5661_(
                        Component.m_237115_("message.recipe_hunt.secret_tome.missing").m_130940_(ChatFormatting.RED),
                        true);
                return;
            }

            // Every id in the group is unlocked, not just the requested one, while only one tome
            // is taken.
            RecipeUnlockService.unlock(player, recipeManager, group);
            tome.m_41774_(1);
            player.m_5661_(
                    Component.m_237110_("message.recipe_hunt.secret_tome.unlocked",
                            recipe.m_8043_(level.m_9598_()).m_41786_()).m_130940_(ChatFormatting.GREEN),
                    true);
        });
        // Marked handled at once, even though the queued work has not run yet.
        context.setPacketHandled(true);
    }

    /**
     * The main inventory is scanned before the offhand, so a tome there is used first; if neither
     * holds one, the empty stack is returned.
     */
    private static ItemStack findSecretTome(ServerPlayer player) {
        for (ItemStack stack : player.m_150109_().f_35974_) {
            if (stack.m_150930_(RecipeHuntItems.SECRET_TOME.get())) return stack;
        }
        ItemStack offhand = player.m_21206_();
        return offhand.m_150930_(RecipeHuntItems.SECRET_TOME.get()) ? offhand : ItemStack.f_41583_;
    }
}
