// Stand-in for Minecraft's ConstantValue: a fixed loot number (written as a bare number).
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.Serializer;

public record ConstantValue(float value) implements NumberProvider {
    public static final LootNumberProviderType TYPE = new LootNumberProviderType(Serializer.<ConstantValue>of(
            (json, c) -> json.addProperty("value", c.value),
            json -> new ConstantValue(json.get("value").getAsFloat())));

    @Override
    public float m_142688_(LootContext context) { return value; }

    @Override
    public LootNumberProviderType m_142587_() { return TYPE; }
}
