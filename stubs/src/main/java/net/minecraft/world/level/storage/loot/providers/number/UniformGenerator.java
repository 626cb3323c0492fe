// Stand-in for Minecraft's UniformGenerator: a loot number uniformly between min and max.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
    public float m_142688_(LootContext context) {
        float low = min.m_142688_(context);
        return low + context.m_230907_().m_188501_() * (max.m_142688_(context) - low);
    }

    /** An int in [min, max], both ends included. */
    public int getInt(LootContext context) {
        int low = min.getInt(context);
        return low + context.m_230907_().m_188503_(max.getInt(context) - low + 1);
    }
}
