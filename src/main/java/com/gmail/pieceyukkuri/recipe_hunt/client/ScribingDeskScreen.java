/*
 * Draws the scribing desk container screen. When the item in the source slot cannot be copied, it
 * also shows a red reason message over a dark band. Each time the message-drawing override runs,
 * messageKeyFor rebuilds the recipe conversion groups and finds the groups whose representative
 * recipe makes the source item. It then picks a translation key from the client's acquisition data
 * and the local player's recipe book. Nothing is cached, so the message follows changes to the
 * slot and the recipe book as they happen.
 */
package com.gmail.pieceyukkuri.recipe_hunt.client;

import com.gmail.pieceyukkuri.recipe_hunt.data.RecipeAcquisitionDataManager;
import com.gmail.pieceyukkuri.recipe_hunt.menu.ScribingDeskMenu;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.AcquisitionType;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.RecipeConversionGroups;

import java.util.List;
import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;

/**
 * 記録の机のGUI。
 */
public class ScribingDeskScreen extends AbstractContainerScreen<ScribingDeskMenu> {
    private static final ResourceLocation TEXTURE = ResourceLocation.fromNamespaceAndPath("recipe_hunt",
            "textures/gui/scribing_desk.png");

    // コピー不可/未記録のときに出すメッセージの色、背景帯の上下端、表示位置。
    private static final int MESSAGE_COLOR = 0xFF6060;
    /**
     * The band spans rows 67 to 79 and the text starts at (8, 69), inside it, so moving one
     * without the other lets the text spill out of its background.
     */
    private static final int MESSAGE_BG_TOP = 67;
    private static final int MESSAGE_BG_BOTTOM = 79;
    private static final int MESSAGE_X = 8;
    private static final int MESSAGE_Y = 69;

    public ScribingDeskScreen(ScribingDeskMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
        this.f_97728_ = 48;
        this.f_97729_ = 18;
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;
        guiGraphics.m_280218_(TEXTURE, x, y, 0, 0, this.f_97726_, this.f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Order matters here. The call before super is painted first and lies under the container
        // contents, and the call after super is painted over them.
        this.m_280273_(guiGraphics);
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
        this.m_280072_(guiGraphics, mouseX, mouseY);
    }

    /**
     * コピー元スロットの上画面に、「なぜコピーできないか」の理由メッセージを出す。
     */
    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        super.m_280003_(guiGraphics, mouseX, mouseY);

        Level level = this.f_96541_.f_91073_;
        ItemStack source = this.f_97732_.m_38853_(1).m_7993_();
        // There is no message without a client level, a local player and an item in slot 1. The
        // player check also keeps the recipe book lookup in messageKeyFor away from null.
        if (level == null || this.f_96541_.f_91074_ == null || source.m_41619_()) return;

        String messageKey = messageKeyFor(level, source);
        // 記録済みレシピで複製できるならメッセージ不要
        if (messageKey == null) return;

        Component message = Component.m_237115_(messageKey);

        // 読みやすさの為背景を使う
        int textWidth = this.f_96547_.m_92852_(message);
        // The band starts 2 left of the text and ends 2 past it: for text 100 wide it runs from x
        // 6 to 110.
        guiGraphics.m_280509_(6, MESSAGE_BG_TOP, 6 + textWidth + 4, MESSAGE_BG_BOTTOM,
                0x4F000000);
        guiGraphics.m_280430_(this.f_96547_, message, MESSAGE_X, MESSAGE_Y, MESSAGE_COLOR);
    }

    /**
     * このアイテムに出力レシピがあるか＆全コピー不可ならどっちの理由かを判定する。
     *
     * @return メッセージキー。メッセージ不要（該当レシピ無し・ランダム取得のレシピを記録済みなど）ならnull
     */
    @Nullable
    private String messageKeyFor(Level level, ItemStack source) {
        RecipeManager recipeManager = level.m_7465_();

        // Set when a matching group exists but is not RANDOM. It decides the fallback key only if
        // no RANDOM group matches.
        boolean conditionalFound = false;
        for (List<ResourceLocation> group : RecipeConversionGroups.build(recipeManager, level).groups()) {
            // The first id in a group stands for the whole group, and ids missing from the recipe
            // manager are skipped.
            Optional<? extends Recipe<?>> recipeOpt = recipeManager.m_44043_(group.get(0));
            if (recipeOpt.isEmpty()) continue;

            ItemStack recipeResult = recipeOpt.get().m_8043_(level.m_9598_());
            if (recipeResult.m_41619_() || recipeResult.m_41720_() != source.m_41720_()) continue;

            // Suppose the source item has one non-RANDOM group and one unlearned RANDOM group. The
            // loop returns not_learned whichever comes first, because a RANDOM match returns at
            // once while a non-RANDOM match only sets the flag.
            if (RecipeAcquisitionDataManager.acquisitionTypeOf(ClientRecipeAcquisitionData.all(), group) != AcquisitionType.RANDOM) {
                // 条件付きレシピは机が複製できないのでスキップ、候補が他にもあるかも
                conditionalFound = true;
                continue;
            }
            // ランダム取得のレシピは記録済みなら複製できる
            return this.f_96541_.f_91074_.m_108631_().m_12709_(recipeOpt.get())
                    ? null
                    : "gui.recipe_hunt.scribing_desk.not_learned";
        }
        // Reached only when no RANDOM group makes the item. The result is not_copyable if a
        // non-RANDOM group does, and null for items no group produces.
        return conditionalFound ? "gui.recipe_hunt.scribing_desk.not_copyable" : null;
    }
}
