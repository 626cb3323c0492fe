/*
 * Lists recipe codex entries as a scrollable, selectable column drawn over a book page texture.
 * setEntries rebuilds the Row objects and restores the previous selection by recipe id without
 * calling onSelect. A mouse click on a row (button 0) or selectByRecipeId goes through select,
 * which sets the selection and then calls onSelect. Each row samples its background from the same
 * texture, mapping screen coordinates back to texture coordinates through leftPos and topPos.
 */
package com.gmail.pieceyukkuri.recipe_hunt.client;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.client.gui.narration.NarrationElementOutput;
import net.minecraft.resources.ResourceLocation;

/**
 * 記録帳の左ページのレシピ一覧。
 * 1行 = 結果アイテムのアイコン + 行幅に収めた名前。クリックで選択し、画面へ通知する。
 */
public class RecipeCodexListWidget extends AbstractSelectionList<RecipeCodexListWidget.Row> {
    private static final int ROW_HEIGHT = 20;
    // 記録帳テクスチャ全体の大きさ
    private static final int TEXTURE_WIDTH = 328;
    private static final int TEXTURE_HEIGHT = 232;
    // 行はリスト左端から少し内側、右端にはスクロールバー
    private static final int ROW_LEFT_MARGIN = 8;
    private static final int SCROLLBAR_WIDTH = 6;
    private static final int SCROLLBAR_GAP = 2;
    private static final int ICON_SIZE = 16;
    private static final int ICON_PADDING = 2;
    private static final int TEXT_GAP = 4;
    /**
     * Colours are ARGB. The two tints below have high-byte alphas of 0x40 and 0x20, so the page
     * shows through them.
     */
    private static final int TEXT_COLOR = 0x3F3F3F;
    private static final int LOCKED_TEXT_COLOR = 0x8C7B66;
    private static final int SELECTED_COLOR = 0x40805A2E;
    private static final int HOVER_COLOR = 0x20000000;

    /**
     * Called by select only. setEntries changes the selection without calling it.
     */
    private final Consumer<RecipeCodexEntry> onSelect;
    private final ResourceLocation texture;
    /**
     * Screen position of the texture's top-left corner. Row rendering subtracts leftPos and topPos
     * to find which part of the texture lies under a row.
     */
    private final int leftPos;
    private final int topPos;
    /**
     * When true, every row uses the light band instead of alternating light and dark.
     */
    private final boolean lightRowTextureOnly;

    public RecipeCodexListWidget(Minecraft minecraft, int x, int y, int width, int height,
                                 List<RecipeCodexEntry> entries, Consumer<RecipeCodexEntry> onSelect,
                                 ResourceLocation texture, int leftPos, int topPos, boolean lightRowTextureOnly) {
        super(minecraft, width, height, y, y + height, ROW_HEIGHT);
        this.onSelect = onSelect;
        this.texture = texture;
        this.leftPos = leftPos;
        this.topPos = topPos;
        this.lightRowTextureOnly = lightRowTextureOnly;
        this.m_93507_(x);
        // 本のページの上に描くので、バニラの土背景と上下の帯は描かない
        this.m_93488_(false);
        this.m_93496_(false);
        setEntries(entries);
    }

    /** 表示する一覧を差し替える。選択中のレシピが残っていれば選択を引き継ぐ（通知はしない）。 */
    public void setEntries(List<RecipeCodexEntry> entries) {
        Row selected = this.m_93511_();
        this.m_5988_(entries.stream().map(Row::new).toList());
        this.m_6987_(selected == null ? null : findRow(selected.entry.representativeRecipeId()));
        // 件数が減ったときはスクロール量を範囲内に詰める
        this.m_93410_(this.m_93517_());
    }

    /** 指定レシピの行を選び、画面へ通知する（画面を作り直した後に選択を戻す用）。 */
    public void selectByRecipeId(ResourceLocation recipeId) {
        Row row = findRow(recipeId);
        if (row != null) select(row);
    }

    /** マウス下の行のエントリ。リスト外やスクロールバー上ならnull。 */
    @Nullable
    public RecipeCodexEntry getHoveredEntry(int mouseX, int mouseY) {
        if (!this.m_5953_(mouseX, mouseY)) return null;
        Row row = this.m_93412_(mouseX, mouseY);
        return row == null ? null : row.entry;
    }

    @Nullable
    private Row findRow(ResourceLocation recipeId) {
        for (Row row : this.m_6702_()) {
            if (row.entry.representativeRecipeId().equals(recipeId)) return row;
        }
        // 代表以外のレシピIDでも見つける（同じグループのレシピ）
        for (Row row : this.m_6702_()) {
            if (row.entry.recipeIds().contains(recipeId)) return row;
        }
        return null;
    }

    private void select(Row row) {
        this.m_6987_(row);
        onSelect.accept(row.entry);
    }

    @Override
    public int m_5747_() {
        return this.f_93393_ + ROW_LEFT_MARGIN;
    }

    @Override
    public int m_5759_() {
        // Subtracts the margin, gap and scrollbar from f_93388_. For example, 200 gives 200 - 8 -
        // 2 - 6 = 184.
        return this.f_93388_ - ROW_LEFT_MARGIN - SCROLLBAR_GAP - SCROLLBAR_WIDTH;
    }

    @Override
    protected int m_5756_() {
        // Sits SCROLLBAR_WIDTH to the left of f_93392_, so the 6 px bar ends at that edge.
        return this.f_93392_ - SCROLLBAR_WIDTH;
    }

    /** 読み上げは行わない。 */
    @Override
    public void m_142291_(NarrationElementOutput output) {
    }

    /** 一覧の1行。 */
    public class Row extends AbstractSelectionList.Entry<Row> {
        final RecipeCodexEntry entry;

        Row(RecipeCodexEntry entry) {
            this.entry = entry;
        }

        @Override
        public void m_6311_(GuiGraphics guiGraphics, int index, int top, int left, int width, int height,
                            int mouseX, int mouseY, boolean hovering, float partialTick) {
            // 行の背景: テクスチャ上のリスト先頭2行分の帯（明るい行/暗い行）を交互に使う
            boolean light = lightRowTextureOnly || index % 2 == 0;
            int u = left - leftPos;
            // Every row, wherever it has scrolled, reuses one of the two bands starting 4 px below
            // f_93390_ in texture space. For example, if f_93390_ - topPos is 30, light rows
            // sample v = 34 and dark rows sample v = 54.
            int v = f_93390_ + 4 - topPos + (light ? 0 : ROW_HEIGHT);
            guiGraphics.m_280163_(texture, left, top, u, v, width, ROW_HEIGHT, TEXTURE_WIDTH, TEXTURE_HEIGHT);
            // The selection check comes first, so a selected row under the mouse shows the
            // selection tint and not the hover tint.
            if (m_93511_() == this) {
                guiGraphics.m_280509_(left, top, left + width, top + ROW_HEIGHT, SELECTED_COLOR);
            } else if (hovering) {
                guiGraphics.m_280509_(left, top, left + width, top + ROW_HEIGHT, HOVER_COLOR);
            }

            guiGraphics.m_280480_(entry.resultItem(), left + ICON_PADDING, top + ICON_PADDING);

            // 名前は行幅に収まるところで切る
            Font font = f_93386_.f_91062_;
            int textX = left + ICON_PADDING + ICON_SIZE + TEXT_GAP;
            // The text starts 2 + 16 + 4 = 22 px right of left, and 2 px are kept free on the
            // right. A 184 px row therefore allows 160 px of name.
            String name = font.m_92834_(entry.displayName(), left + width - textX - ICON_PADDING);
            int color = entry.unlocked() ? TEXT_COLOR : LOCKED_TEXT_COLOR;
            // (20 - 8) / 2 places the text 6 px below the row top.
            guiGraphics.m_280056_(font, name, textX, top + (ROW_HEIGHT - 8) / 2, color, false);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            // Other buttons return false and leave the selection unchanged.
            if (button != 0) return false;
            select(this);
            return true;
        }
    }
}
