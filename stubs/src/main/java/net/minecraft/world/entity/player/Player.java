// Stand-in for Minecraft's Player: inventory, menu, recorded messages and triggers.
package net.minecraft.world.entity.player;

import com.mojang.authlib.*;
import java.util.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.*;

/**
 * Dropped stacks land at y + 1.3 with no throw motion. Closing a menu leaves f_36096_ null, where
 * the game falls back to the inventory menu. Chat messages and crafting triggers are only recorded
 * here, not sent.
 */
public abstract class Player extends LivingEntity {
    public static final String PERSISTED_NBT_TAG = "PlayerPersisted";
    private final GameProfile profile;
    private final Inventory inventory = new Inventory(this);
    public AbstractContainerMenu f_36096_; // containerMenu, null = none
    // Recorded: displayClientMessage (chat and action bar) and triggerRecipeCrafted calls.
    public final List<Component> messages = new ArrayList<>();
    public final List<Recipe<?>> craftedTriggers = new ArrayList<>();

    public Player(Level level, GameProfile profile) { super(EntityType.PLAYER, level); this.profile = profile; uuid = profile.getId(); }
    public Inventory m_150109_() { return inventory; }
    public GameProfile m_36316_() { return profile; }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.f_35974_.get(inventory.selected) : inventory.f_35976_.get(0); }
    public ItemStack m_21206_() { return m_21120_(InteractionHand.OFF_HAND); }
    public void m_5661_(Component message, boolean actionBar) { messages.add(message); }

    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        ItemEntity entity = new ItemEntity(m_9236_(), m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        m_9236_().m_7967_(entity);
        return entity;
    }

    public void m_280300_(Recipe<?> recipe, List<ItemStack> items) { craftedTriggers.add(recipe); }
    public void closeContainer() { if (f_36096_ != null) f_36096_.m_6877_(this); f_36096_ = null; }
}
