// Stand-in for Minecraft's Player: inventory, open menu, messages, item drops and crafted-recipe triggers.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";

    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    /** containerMenu: the open menu (null = none). */
    public AbstractContainerMenu f_36096_;
    /** Everything shown by displayClientMessage (chat and action bar), in order. */
    public final List<Component> messages = new ArrayList<>();
    /** Recipes passed to triggerRecipeCrafted, in order. */
    public final List<Recipe<?>> craftedTriggers = new ArrayList<>();

    public Player(Level level, GameProfile profile) {
        super(EntityType.PLAYER, level);
        this.profile = profile;
        if (profile.getId() != null) uuid = profile.getId();
    }

    public Inventory m_150109_() { return inventory; }
    public GameProfile m_36316_() { return profile; }

    @Override
    public ItemStack m_21120_(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : super.m_21120_(hand);
    }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.f_35974_.set(inventory.selected, stack);
        else super.setItemInHand(hand, stack);
    }

    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
    }

    /** drop: throws the stack into the level at the player's position. */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }

    public void m_280300_(Recipe<?> recipe, List<ItemStack> items) {
        craftedTriggers.add(recipe);
    }

    /** Closes the open menu (the menu's removed() runs, as in the game). */
    public void closeContainer() {
        if (f_36096_ != null) f_36096_.m_6877_(this);
        f_36096_ = null;
    }
}
