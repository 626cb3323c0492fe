// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import java.util.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;

/**
 * discard drops the entity from level.entities at once, while the game marks it removed and leaves
 * unloading to the level.
 */
public abstract class Entity {
    private final EntityType<?> type;
    private final Level level;
    protected UUID uuid = UUID.randomUUID();
    private final RandomSource random = RandomSource.m_216327_();
    private final CompoundTag persistentData = new CompoundTag();
    private double x, y, z;
    private boolean invisible;

    protected Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public UUID m_20148_() { return uuid; }
    public RandomSource m_217043_() { return random; }
    public CompoundTag getPersistentData() { return persistentData; }
    public boolean m_20145_() { return invisible; }
    public void setInvisible(boolean invisible) { this.invisible = invisible; }
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public void setPos(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    public void discard() { level.entities.remove(this); }
}
