// Stand-in for Minecraft's LootNumberProviderType: a number type (the stand-in reads loot JSON without it).
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.Serializer;

public class LootNumberProviderType {
    public LootNumberProviderType(Serializer<? extends NumberProvider> serializer) {}
}
