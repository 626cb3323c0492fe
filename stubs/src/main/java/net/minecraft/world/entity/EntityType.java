// Stand-in for Minecraft's EntityType: the vanilla types used, registered at class init.
package net.minecraft.world.entity;

import java.util.function.*;
import net.minecraft.resources.*;
import net.minecraft.world.entity.item.*;
import net.minecraft.world.entity.npc.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;
import net.minecraftforge.registries.*;

public class EntityType<T extends Entity> {
    public static final EntityType<Villager> f_20492_ = new EntityType<>("villager", Villager::new);
    public static final EntityType<Mob> ZOMBIE = new EntityType<>("zombie", Mob::new), WITHER = new EntityType<>("wither", Mob::new),
            WANDERING_TRADER = new EntityType<>("wandering_trader", Mob::new);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", null);
    public static final EntityType<ItemEntity> ITEM = new EntityType<>("item", null);
    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(String id, BiFunction<EntityType<T>, Level, T> factory) {
        this.factory = factory;
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation("minecraft", id), this);
    }

    /**
     * Throws for player and item, which lack a factory; the game makes an item entity and gives
     * null for a player.
     */
    public T create(Level level) { return factory.apply(this, level); }
}
