// Stand-in for Minecraft's StonecutterMenu: the recipes for the input; select, take.
package net.minecraft.world.inventory;

import java.util.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.Level;

// Mixins target the 3-arg ctor, setupRecipeList, the non-final `recipes` and the result slot as StonecutterMenu$2
// (the input container is the anonymous StonecutterMenu$1, as in the game).
public class StonecutterMenu extends AbstractContainerMenu {
    private final ContainerLevelAccess access;
    private final Level level;
    private int selectedRecipeIndex = -1;
    private ItemStack input = ItemStack.f_41583_;
    private List<StonecutterRecipe> recipes = new ArrayList<>();
    final ResultContainer resultContainer = new ResultContainer();
    final Container container = new SimpleContainer(1) {
        public void m_6596_() { StonecutterMenu.this.m_6199_(this); }
    };
    final Slot inputSlot;

    public StonecutterMenu(int id, Inventory inv, ContainerLevelAccess access) {
        super(null, id);
        this.access = access;
        level = inv.f_35978_.m_9236_();
        inputSlot = m_38897_(new Slot(container, 0, 20, 33));
        m_38897_(new Slot(resultContainer, 1, 143, 33) {
            public boolean m_5857_(ItemStack stack) { return false; }

            public void m_142406_(Player player, ItemStack stack) {
                resultContainer.m_58395_(player, List.of(inputSlot.m_7993_().m_41777_()));
                if (!inputSlot.remove(1).m_41619_()) setupResultSlot();
                super.m_142406_(player, stack);
            }
        });
        for (int i = 9; i < 36; i++) m_38897_(new Slot(inv, i, 8 + i % 9 * 18, 66 + i / 9 * 18));
        for (int i = 0; i < 9; i++) m_38897_(new Slot(inv, i, 8 + i * 18, 142));
    }

    public List<StonecutterRecipe> getRecipes() { return recipes; }

    public void m_6199_(Container container) {
        ItemStack stack = inputSlot.m_7993_();
        if (!stack.m_150930_(input.m_41720_())) setupRecipeList(container, input = stack.m_41777_());
    }

    private void setupRecipeList(Container container, ItemStack stack) {
        selectedRecipeIndex = -1;
        resultContainer.m_8016_(0);
        // Recipes are ordered by id here; the game orders them by the result item's description
        // id, so button indices can differ.
        recipes = new ArrayList<>(level.m_7465_().m_44013_(RecipeType.f_44112_).stream().filter(r -> !stack.m_41619_() && r.ingredient().test(stack))
                .sorted(Comparator.comparing(StonecutterRecipe::m_6423_)).toList());
    }

    public boolean m_6366_(Player player, int id) {
        // An index out of range gives false here; the game ignores it but still returns true.
        if (id < 0 || id >= recipes.size()) return false;
        selectedRecipeIndex = id;
        setupResultSlot();
        return true;
    }

    private void setupResultSlot() {
        StonecutterRecipe recipe = selectedRecipeIndex < 0 ? null : recipes.get(selectedRecipeIndex);
        resultContainer.m_6029_(recipe);
        resultContainer.m_6836_(0, recipe == null ? ItemStack.f_41583_ : recipe.m_8043_(level.m_9598_()).m_41777_());
    }

    public ItemStack m_7648_(Player player, int index) {
        ItemStack stack = f_38839_.get(index).m_7993_(), original = stack.m_41777_();
        // Inventory stacks go only to the input here; the game sends items no recipe takes between
        // inventory and hotbar.
        if (!(index < 2 ? m_38903_(stack, 2, 38, index == 1) : m_38903_(stack, 0, 1, false))) return ItemStack.f_41583_;
        f_38839_.get(index).m_142406_(player, stack);
        return original;
    }

    public boolean m_6875_(Player player) { return true; }

    public void m_6877_(Player player) {
        resultContainer.m_8016_(0);
        access.m_39292_((l, pos) -> m_150411_(player, container));
    }
}
