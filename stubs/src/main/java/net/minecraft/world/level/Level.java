// Stand-in for Minecraft's Level: entity list, block map, random, day/game time and ticking.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

public abstract class Level implements BlockGetter {
    private static final RegistryAccess REGISTRY_ACCESS = new RegistryAccess() {};

    public final boolean f_46443_;
    /** Entities in the level, in the order they were added. */
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = RandomSource.m_216327_();
    private long dayTime;
    private long gameTime;

    protected Level(boolean clientSide) {
        this.f_46443_ = clientSide;
    }

    public boolean m_5776_() { return f_46443_; }
    public abstract RecipeManager m_7465_();
    public RegistryAccess m_9598_() { return REGISTRY_ACCESS; }
    public RandomSource m_213780_() { return random; }
    public long m_46468_() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public long m_46467_() { return gameTime; }

    /** addFreshEntity: false when it is already there or removed. */
    public boolean m_7967_(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) return false;
        return entities.add(entity);
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.m_49966_());
    }

    /** setBlock: flags are ignored. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        if (state.getBlock() == Blocks.AIR) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    /** One game tick: time advances, every living entity gets a LivingTickEvent. */
    public void tick() {
        dayTime++;
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (entity instanceof LivingEntity living && !entity.isRemoved()) {
                MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
            }
        }
    }
}
