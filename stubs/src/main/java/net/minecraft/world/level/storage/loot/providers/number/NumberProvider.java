// Stand-in for Minecraft's NumberProvider: a number rolled from the loot context.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;

public interface NumberProvider {
    /** getFloat */
    float m_142688_(LootContext context);

    /** getType */
    LootNumberProviderType m_142587_();

    /** Readable (getInt): the rounded float. */
    default int getInt(LootContext context) { return Math.round(m_142688_(context)); }
}
