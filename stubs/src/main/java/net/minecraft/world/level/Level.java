// Stand-in for Minecraft's Level: entities, blocks, day time, ticking.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;

public abstract class Level implements BlockGetter {
    private static final RegistryAccess REGISTRY_ACCESS = new RegistryAccess() {};
    public final boolean f_46443_;
    public final List<Entity> entities = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final RandomSource random = RandomSource.m_216327_();
    private long dayTime;

    protected Level(boolean clientSide) { f_46443_ = clientSide; }
    public abstract RecipeManager m_7465_();
    public RegistryAccess m_9598_() { return REGISTRY_ACCESS; }
    public RandomSource m_213780_() { return random; }
    public long m_46468_() { return dayTime; }
    public void setDayTime(long dayTime) { this.dayTime = dayTime; }
    public boolean m_7967_(Entity entity) { return !entities.contains(entity) && entities.add(entity); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }
    /**
     * Ignores the flags, sends no updates and always returns true, while Minecraft returns false
     * when the state does not change.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos, state); return true; }

    public void tick() {
        dayTime++;
        // Only posts Forge's living tick event, while Minecraft ticks each entity and posts the
        // event from within that tick.
        for (Entity e : List.copyOf(entities)) if (e instanceof LivingEntity living && entities.contains(e)) MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingTickEvent(living));
    }
}
