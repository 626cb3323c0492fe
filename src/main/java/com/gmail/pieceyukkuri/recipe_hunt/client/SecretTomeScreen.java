/*
 * Reuses the encyclopedia screen to list only recipes that are still locked and obtained by RANDOM
 * acquisition, with filter memory and the state and acquisition filters turned off. Choosing an
 * entry enables an extra footer button. That button sends the entry's representative recipe id to
 * the server in an unlock packet, then calls m_7379_.
 */
package com.gmail.pieceyukkuri.recipe_hunt.client;

import com.gmail.pieceyukkuri.recipe_hunt.network.RecipeHuntNetwork;
import com.gmail.pieceyukkuri.recipe_hunt.network.UnlockRecipeViaSecretTomePacket;
import com.gmail.pieceyukkuri.recipe_hunt.recipe.AcquisitionType;

import java.util.List;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

/**
 * 禁帳の画面。「未記録かつRANDOMなレシピの一覧」から1件選んで解放する。
 * 一覧の表示は記録帳と共通のものを使用する。
 */
public class SecretTomeScreen extends RecipeEncyclopediaScreen {
    private Button unlockButton;

    public SecretTomeScreen() {
        super(Component.m_237115_("screen.recipe_hunt.secret_tome"));
    }

    @Override
    protected List<RecipeCodexEntry> filterInitialEntries(List<RecipeCodexEntry> entries) {
        return entries.stream()
                .filter(entry -> !entry.unlocked())
                .filter(entry -> RecipeCodexEntries.acquisitionTypeOf(entry) == AcquisitionType.RANDOM)
                .toList();
    }

    @Override
    protected boolean useLightRowTextureOnly() {
        return true;
    }

    @Override
    protected boolean remembersFilters() {
        return false;
    }

    @Override
    protected boolean showsStateAndAcquisitionFilters() {
        return false;
    }

    @Override
    protected void initFooter() {
        super.initFooter();
        // 解放ボタンをフッターに配置する
        int footerX = this.leftPos + RIGHT_PAGE_X + 10 + FOOTER_BUTTON_WIDTH + FOOTER_GAP;
        int footerY = this.topPos + FOOTER_Y_OFFSET;
        unlockButton = Button.m_253074_(Component.m_237115_("screen.recipe_hunt.secret_tome.unlock"),
                        button -> this.unlockSelectedRecipe())
                .m_252987_(footerX, footerY, FOOTER_BUTTON_WIDTH, FOOTER_BUTTON_HEIGHT)
                .m_253136_();
        // Set from the current selection, since an entry may already be chosen when the footer is
        // built.
        unlockButton.f_93623_ = selectedEntry != null;
        this.m_142416_(unlockButton);
    }

    @Override
    protected void onEntrySelected(RecipeCodexEntry entry) {
        super.onEntrySelected(entry);
        // The null check covers a selection made before initFooter has created the button.
        if (unlockButton != null) unlockButton.f_93623_ = entry != null;
    }

    private void unlockSelectedRecipe() {
        // With nothing selected, no packet is sent.
        if (selectedEntry == null) return;
        RecipeHuntNetwork.CHANNEL.sendToServer(new UnlockRecipeViaSecretTomePacket(selectedEntry.representativeRecipeId()));
        this.m_7379_();
    }
}
