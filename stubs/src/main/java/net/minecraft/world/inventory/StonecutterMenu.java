// Stand-in for Minecraft's StonecutterMenu: input slot, the stonecutting recipes for the input, select, take.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.Level;

public class StonecutterMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;
    private int selectedRecipeIndex = -1;
    private ItemStack input = ItemStack.f_41583_;
    private List<StonecutterRecipe> recipes = new ArrayList<>();
    private final Level level;
    final Slot inputSlot;
    final Slot resultSlot;
    final ResultContainer resultContainer = new ResultContainer();
    public final Container container = new InputContainer();

    public StonecutterMenu(int id, Inventory inv) {
        this(id, inv, ContainerLevelAccess.f_39287_);
    }

    public StonecutterMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(null, id);
        this.access = access;
        this.level = inv.f_35978_.m_9236_();
        this.inputSlot = m_38897_(new Slot(container, 0, 20, 33));
        // The result slot (StonecutterMenu$1, the only anonymous class here: a mixin targets it).
        this.resultSlot = m_38897_(new Slot(resultContainer, 1, 143, 33) {
            @Override
            public boolean m_5857_(ItemStack stack) { return false; }

            @Override
            public void m_142406_(Player player, ItemStack stack) {
                ((RecipeHolder) resultContainer).m_58395_(player, List.of(inputSlot.m_7993_().m_41777_()));
                if (!inputSlot.remove(1).m_41619_()) setupResultSlot();
                super.m_142406_(player, stack);
            }
        });
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) m_38897_(new Slot(inv, col + row * 9 + 9, 8 + col * 18, 84 + row * 18));
        }
        for (int col = 0; col < 9; col++) m_38897_(new Slot(inv, col, 8 + col * 18, 142));
    }

    public List<StonecutterRecipe> getRecipes() { return recipes; }

    @Override
    public void m_6199_(Container container) {
        ItemStack stack = inputSlot.m_7993_();
        if (!stack.m_150930_(input.m_41720_())) {
            input = stack.m_41777_();
            setupRecipeList(container, stack);
        }
    }

    private void setupRecipeList(Container container, ItemStack stack) {
        recipes = new ArrayList<>();
        selectedRecipeIndex = -1;
        resultSlot.m_5852_(ItemStack.f_41583_);
        if (!stack.m_41619_()) {
            recipes = level.m_7465_().m_44013_(RecipeType.f_44112_).stream()
                    .filter(r -> r.m_7527_().get(0).test(stack))
                    .sorted(Comparator.comparing(StonecutterRecipe::m_6423_))
                    .collect(Collectors.toCollection(ArrayList::new));
        }
    }

    /** clickMenuButton: selects recipe number id. */
    @Override
    public boolean m_6366_(Player player, int id) {
        if (id < 0 || id >= recipes.size()) return false;
        selectedRecipeIndex = id;
        setupResultSlot();
        return true;
    }

    private void setupResultSlot() {
        if (selectedRecipeIndex >= 0 && selectedRecipeIndex < recipes.size()) {
            StonecutterRecipe recipe = recipes.get(selectedRecipeIndex);
            resultContainer.m_6029_(recipe);
            resultSlot.m_5852_(recipe.m_8043_(level.m_9598_()).m_41777_());
        } else {
            resultSlot.m_5852_(ItemStack.f_41583_);
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        boolean cuttable = level.m_7465_().m_44013_(RecipeType.f_44112_).stream().anyMatch(r -> r.m_7527_().get(0).test(original));
        if (index <= 1 ? !m_38903_(stack, 2, 38, index == 1) : !cuttable || !m_38903_(stack, 0, 1, false)) {
            return ItemStack.f_41583_;
        }
        if (stack.m_41619_()) slot.m_5852_(ItemStack.f_41583_);
        slot.m_6654_();
        if (stack.m_41613_() == original.m_41613_()) return ItemStack.f_41583_;
        slot.m_142406_(player, stack);
        return original;
    }

    /** stillValid: the stand-in has no stonecutter block to check. */
    @Override
    public boolean m_6875_(Player player) { return true; }

    @Override
    public void m_6877_(Player player) {
        super.m_6877_(player);
        resultContainer.m_8016_(1);
        access.m_39292_((l, pos) -> m_150411_(player, container));
    }

    private class InputContainer extends SimpleContainer {
        InputContainer() { super(1); }

        @Override
        public void m_6596_() {
            super.m_6596_();
            m_6199_(this);
        }
    }
}
