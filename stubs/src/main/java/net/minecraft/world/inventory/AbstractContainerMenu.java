// Stand-in for Minecraft's AbstractContainerMenu: the slots of an open menu and the game's slot helpers.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;
import net.minecraft.core.NonNullList;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int containerId;
    @Nullable
    private final MenuType<?> menuType;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    @Nullable
    public MenuType<?> getType() { return menuType; }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.index = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    /** getSlot */
    public Slot m_38853_(int index) { return f_38839_.get(index); }

    /** slotsChanged */
    public void m_6199_(Container container) {}

    /** quickMoveStack (shift-click) */
    public abstract ItemStack m_7648_(Player player, int index);

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** clickMenuButton */
    public boolean m_6366_(Player player, int id) { return false; }

    /** removed: the menu was closed. */
    public void m_6877_(Player player) {}

    /** stillValid(access, player, block): the block is still there and the player within 8 blocks of it. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.m_8055_(pos).getBlock() == block
                && pos.distToCenterSqr(player.m_20185_(), player.m_20186_(), player.m_20189_()) <= 64.0, true);
    }

    /** moveItemStackTo: merges into matching stacks of slots [start, end), then fills the first empty slot that accepts it. */
    protected boolean m_38903_(ItemStack stack, int startIndex, int endIndex, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && !stack.m_41619_(); pass++) {
            for (int n = 0; n < endIndex - startIndex && !stack.m_41619_(); n++) {
                Slot slot = f_38839_.get(reverse ? endIndex - 1 - n : startIndex + n);
                ItemStack in = slot.m_7993_();
                int max = slot.getMaxStackSize(stack);
                if (pass == 0 && !in.m_41619_() && ItemStack.isSameItemSameTags(stack, in) && in.m_41613_() < max) {
                    int add = Math.min(max - in.m_41613_(), stack.m_41613_());
                    stack.m_41774_(add);
                    in.grow(add);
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

    /** clearContainer: on the server, gives the container's items back to the player (dropped when dead). */
    protected void m_150411_(Player player, Container container) {
        if (!(player instanceof ServerPlayer)) return;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8016_(i);
            if (player.isDeadOrDying()) player.m_36176_(stack, false);
            else player.m_150109_().m_150079_(stack);
        }
    }
}
