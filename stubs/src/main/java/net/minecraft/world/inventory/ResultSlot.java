// Stand-in for Minecraft's ResultSlot: the crafting result slot; taking it awards the used recipe and uses up the grid.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class ResultSlot extends Slot {
    private final Container craftSlots;
    private final Player player;

    public ResultSlot(Player player, Container craftSlots, ResultContainer result, int index, int x, int y) {
        super(result, index, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) { return false; }

    @Override
    public void m_142406_(Player player, ItemStack stack) {
        checkTakeAchievements(stack);
        for (int i = 0; i < craftSlots.m_6643_(); i++) {
            if (!craftSlots.m_8020_(i).m_41619_()) craftSlots.m_7407_(i, 1);
        }
        super.m_142406_(player, stack);
    }

    /** Awards the recipe used for the result (through RecipeHolder, as the game does). */
    protected void checkTakeAchievements(ItemStack stack) {
        if (container instanceof RecipeHolder holder) {
            List<ItemStack> items = new ArrayList<>();
            for (int i = 0; i < craftSlots.m_6643_(); i++) items.add(craftSlots.m_8020_(i));
            holder.m_58395_(player, items);
        }
    }
}
