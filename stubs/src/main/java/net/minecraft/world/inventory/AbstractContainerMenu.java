// Stand-in for Minecraft's AbstractContainerMenu: slots and slot helpers.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) { this.menuType = menuType; }
    public MenuType<?> getType() { return menuType; }
    protected Slot m_38897_(Slot slot) { f_38839_.add(slot); return slot; }
    public Slot m_38853_(int index) { return f_38839_.get(index); }
    public void m_6199_(Container container) {}
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);
    public boolean m_6366_(Player player, int id) { return false; }
    public void m_6877_(Player player) {}

    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        boolean[] valid = {true};
        access.m_39292_((level, pos) -> valid[0] = level.m_8055_(pos).getBlock() == block
                && pos.distToCenterSqr(player.m_20185_(), player.m_20186_(), player.m_20189_()) <= 64);
        return valid[0];
    }

    // moveItemStackTo: tops up matching stacks in [start, end), then fills an empty slot
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int n = 0; n < end - start && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? end - 1 - n : start + n);
                ItemStack in = slot.m_7993_();
                // Only the item's own limit caps a stack here; the game also honours each slot's
                // maximum.
                int max = stack.m_41720_().getMaxStackSize(), add = Math.min(max - in.m_41613_(), stack.m_41613_());
                if (pass == 0 && add > 0 && !in.m_41619_() && ItemStack.isSameItemSameTags(stack, in)) {
                    stack.m_41774_(add);
                    in.m_41764_(in.m_41613_() + add);
                    slot.m_6654_();
                    moved = true;
                } else if (pass == 1 && in.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.split(max));
                    return true;
                }
            }
        }
        return moved;
    }

    protected void m_150411_(Player player, Container container) {
        // Only a ServerPlayer is handled here, with no disconnect check; the game drops the items
        // for any dead or disconnected player.
        for (int i = 0; player instanceof ServerPlayer && i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            if (player.isDeadOrDying()) player.m_36176_(stack, false);
            else player.m_150109_().m_150079_(stack);
        }
    }
}
