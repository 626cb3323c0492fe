// Stand-in for Minecraft's ResultSlot: taking it awards the recipe and uses up the grid.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final Container craftSlots;
    private final Player player;

    public ResultSlot(Player player, Container craftSlots, ResultContainer result, int index, int x, int y) { super(result, index, x, y); this.player = player; this.craftSlots = craftSlots; }

    public boolean m_5857_(ItemStack stack) { return false; }

    public void m_142406_(Player player, ItemStack stack) {
        checkTakeAchievements(stack);
        // Each grid slot just loses one; the game also puts back remainders such as empty buckets.
        for (int i = 0; i < craftSlots.m_6643_(); i++) craftSlots.m_7407_(i, 1);
        super.m_142406_(player, stack);
    }

    // Mixin target
    protected void checkTakeAchievements(ItemStack stack) {
        List<ItemStack> items = new ArrayList<>();
        for (int i = 0; i < craftSlots.m_6643_(); i++) items.add(craftSlots.m_8020_(i));
        ((RecipeHolder) container).m_58395_(player, items);
    }
}
