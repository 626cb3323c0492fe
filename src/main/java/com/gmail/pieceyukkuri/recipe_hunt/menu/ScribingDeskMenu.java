/*
 * A container menu where a player puts aged parchment and a source item and gets an identified
 * recipe scroll for a recipe that produces that item, but only if the player has already unlocked
 * that recipe. Every change to the input container goes through m_6199_, which on the server
 * recomputes the result slot. Taking the result consumes the configured parchment cost plus one
 * source item and then recomputes. Slot order is fixed (0 parchment, 1 source, 2 result, then 27
 * inventory slots and 9 hotbar slots), and quick-move depends on it.
 */
package com.gmail.pieceyukkuri.recipe_hunt.menu;

import com.gmail.pieceyukkuri.recipe_hunt.block.RecipeHuntBlocks;
import com.gmail.pieceyukkuri.recipe_hunt.config.RecipeHuntConfig;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeHuntItems;
import com.gmail.pieceyukkuri.recipe_hunt.item.RecipeScrollItem;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RandomRecipePool;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeConversionGroups;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

public class ScribingDeskMenu extends AbstractContainerMenu {

    // 入力スロットのインデックス
    private static final int PARCHMENT_SLOT = 0;
    /**
     * SOURCE_SLOT + 1 sizes the input container, so the two input indices must stay 0 and 1.
     */
    public static final int SOURCE_SLOT = 1;

    // 結果スロット
    private static final int RESULT_SLOT = 2;

    // プレイヤーインベントリの範囲
    private static final int PLAYER_INV_START = 3;
    /**
     * Exclusive end: 3 + 27 inventory + 9 hotbar = 39.
     */
    private static final int PLAYER_INV_END = 39; // 3 + 27 + 9

    private final ContainerLevelAccess access;
    private final Player player;

    // 入力スロットコンテナ（2スロット：羊皮紙スロット、元素材スロット）
    private final Container inputSlots = new SimpleContainer(SOURCE_SLOT + 1) {
        // Overriding m_6596_ ties every input change to m_6199_, so the result preview never lags
        // behind the inputs.
        @Override
        public void m_6596_() {
            super.m_6596_();
            // 入力が変わったら結果を更新
            ScribingDeskMenu.this.m_6199_(this);
        }
    };
    // 結果スロットコンテナ
    private final ResultContainer resultSlots = new ResultContainer();

    public ScribingDeskMenu(int containerId, Inventory playerInventory, BlockPos pos) {
        // Builds the access from the player's own level and the given position, so range checks
        // and close handling refer to that block.
        this(containerId, playerInventory, ContainerLevelAccess.m_39289_(playerInventory.f_35978_.m_9236_(), pos));
    }

    public ScribingDeskMenu(int containerId, Inventory playerInventory, ContainerLevelAccess access) {
        // Resolves the registered menu type, so RecipeHuntMenuTypes must already be registered
        // when a menu is built.
        super(RecipeHuntMenuTypes.SCRIBING_DESK.get(), containerId);
        this.access = access;
        this.player = playerInventory.f_35978_;

        // === 入力スロット（左） ===

        // 左スロット: 羊皮紙
        this.m_38897_(new Slot(inputSlots, PARCHMENT_SLOT, 27, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                // Only aged parchment may be placed here; the source slot accepts anything.
                return stack.m_150930_(RecipeHuntItems.AGED_PARCHMENT.get());
            }
        });

        // 中央スロット: 素材アイテム
        this.m_38897_(new Slot(inputSlots, SOURCE_SLOT, 76, 47));

        // === 結果スロット（右） ===

        this.m_38897_(new Slot(resultSlots, RESULT_SLOT, 134, 47) {
            @Override
            public boolean m_5857_(ItemStack stack) {
                return false; // プレイヤーからの挿入不可
            }

            // Consumes inputs before calling super and recomputes afterwards, so a scroll left in
            // the result slot always matches what is still in the inputs.
            @Override
            public void m_142406_(Player takingPlayer, ItemStack stack) {
                // 結果を取り出したら材料を消費
                // 羊皮紙を消費
                inputSlots.m_7407_(PARCHMENT_SLOT, parchmentCost());
                // 元素材を1つ消費
                inputSlots.m_7407_(SOURCE_SLOT, 1);

                super.m_142406_(takingPlayer, stack);

                // 消費後に結果を再計算
                m_6199_(inputSlots);
            }
        });

        // === プレイヤーインベントリ ===

        for (int row = 0; row < 3; ++row) {
            // Main inventory indices start at 9. For example, row 1, col 2 gives index 20, drawn
            // at (44, 102).
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInventory, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
            }
        }

        // Hotbar indices 0 to 8 sit in a row below the main grid at y = 142.
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInventory, col, 8 + col * 18, 142));
        }
    }

    /**
     * Read from the config on each call, so a changed cost applies on the next recompute or take.
     */
    private static int parchmentCost() {
        return RecipeHuntConfig.SCRIBING_DESK_PARCHMENT_COST.get();
    }

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        updateResult();
    }

    private void updateResult() {
        // The recipe book check needs a ServerPlayer; on the client the result slot is left
        // untouched.
        if (!(player instanceof ServerPlayer serverPlayer)) return;

        ItemStack parchment = inputSlots.m_8020_(PARCHMENT_SLOT);
        ItemStack source = inputSlots.m_8020_(SOURCE_SLOT);
        ItemStack result = ItemStack.f_41583_;

        // A scroll is offered only when the parchment count is at least the cost. With a cost of
        // 3, a stack of 2 yields no result.
        if (!parchment.m_41619_() && parchment.m_41613_() >= parchmentCost() && !source.m_41619_()) {
            ResourceLocation recipeId = findDuplicableRecipeId(serverPlayer, source);
            if (recipeId != null) {
                result = RecipeScrollItem.createIdentified(recipeId);
            }
        }

        // Writes an empty stack when nothing matches, which clears a stale scroll.
        resultSlots.m_6836_(0, result);
    }

    /**
     * sourceStack と同じアイテムを結果とする候補レシピが、プレイヤーの解禁済みレシピであれば
     * その ID を返す (候補が無い、または未解禁なら null)。
     */
    @Nullable
    private static ResourceLocation findDuplicableRecipeId(ServerPlayer player, ItemStack sourceStack) {
        // Recipe lookup and recipe book check both use the player's current level.
        ResourceLocation candidate = findCandidateRecipeId(player.m_9236_(), sourceStack);
        if (candidate == null) return null;

        // 未解禁レシピは複製しない
        Recipe<?> recipe = player.m_9236_().m_7465_()
                .m_44043_(candidate).orElseThrow();
        return player.m_8952_().m_12709_(recipe) ? candidate : null;
    }

    /**
     * ランダムレシピプールの各グループの代表レシピのうち、
     * 結果アイテムが sourceStack と一致するものの ID を返す (無ければ null)。
     */
    @Nullable
    public static ResourceLocation findCandidateRecipeId(Level level, ItemStack sourceStack) {
        // Groups are rebuilt on every call, which happens on every input change.
        RecipeManager recipeManager = level.m_7465_();
        RecipeConversionGroups.Groups groups = RecipeConversionGroups.build(recipeManager, level);

        for (List<ResourceLocation> group : RandomRecipePool.filter(groups)) {
            // The first ID of each group is the only recipe compared against the source.
            ResourceLocation representative = group.get(0);
            Optional<? extends Recipe<?>> recipeOpt = recipeManager.m_44043_(representative);
            // IDs that the recipe manager does not know are skipped.
            if (recipeOpt.isEmpty()) continue;

            ItemStack recipeResult = recipeOpt.get().m_8043_(level.m_9598_());
            // Only the item is compared, not count or tags. So a source of one oak plank matches a
            // recipe that yields four, and the first matching group wins.
            if (!recipeResult.m_41619_() && recipeResult.m_41720_() == sourceStack.m_41720_()) {
                return representative;
            }
        }
        return null;
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);

        if (slot != null && slot.m_6657_()) {
            ItemStack stackInSlot = slot.m_7993_();
            result = stackInSlot.m_41777_();

            if (index == RESULT_SLOT) {
                // 結果スロットからインベントリへ
                if (!this.m_38903_(stackInSlot, PLAYER_INV_START, PLAYER_INV_END, true)) {
                    return ItemStack.f_41583_;
                }
                slot.m_40234_(stackInSlot, result);
            } else if (index == PARCHMENT_SLOT || index == SOURCE_SLOT) {
                // 入力スロットからインベントリへ
                if (!this.m_38903_(stackInSlot, PLAYER_INV_START, PLAYER_INV_END, false)) {
                    return ItemStack.f_41583_;
                }
            } else {
                // インベントリ内
                if (stackInSlot.m_150930_(RecipeHuntItems.AGED_PARCHMENT.get())) {
                    if (!this.m_38903_(stackInSlot, PARCHMENT_SLOT, PARCHMENT_SLOT + 1, false)) {
                        return ItemStack.f_41583_;
                    }
                } else {
                    if (!this.m_38903_(stackInSlot, SOURCE_SLOT, SOURCE_SLOT + 1, false)) {
                        return ItemStack.f_41583_;
                    }
                }
            }

            if (stackInSlot.m_41619_()) {
                slot.m_5852_(ItemStack.f_41583_);
            } else {
                slot.m_6654_();
            }

            // If the count did not change, nothing moved, and the empty return reports that.
            if (stackInSlot.m_41613_() == result.m_41613_()) {
                return ItemStack.f_41583_;
            }

            // For the result slot this runs the override above, so shift-clicking consumes inputs
            // just as clicking does.
            slot.m_142406_(player, stackInSlot);
        }

        return result;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The menu stays valid only while the desk block at the access position is present and the
        // player is in range.
        return m_38889_(this.access, player, RecipeHuntBlocks.SCRIBING_DESK.get());
    }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        // Only inputSlots is passed; the result slot holds a preview derived from the inputs.
        this.access.m_39292_((level, pos) -> {
            this.m_150411_(player, this.inputSlots);
        });
    }
}
