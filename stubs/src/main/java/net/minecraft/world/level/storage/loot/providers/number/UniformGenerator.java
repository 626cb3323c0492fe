// Stand-in for Minecraft's UniformGenerator: a loot number uniformly between min and max.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTypes;
import net.minecraft.world.level.storage.loot.Serializer;

public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
    public static final LootNumberProviderType TYPE = new LootNumberProviderType(Serializer.<UniformGenerator>of(
            (json, u) -> {
                json.add("min", LootTypes.writeNumber(u.min));
                json.add("max", LootTypes.writeNumber(u.max));
            },
            json -> new UniformGenerator(LootTypes.readNumber(json, "min"), LootTypes.readNumber(json, "max"))));

    @Override
    public float m_142688_(LootContext context) {
        float low = min.m_142688_(context);
        return low + context.m_230907_().m_188501_() * (max.m_142688_(context) - low);
    }

    /** An int in [min, max], both ends included. */
    @Override
    public int getInt(LootContext context) {
        RandomSource random = context.m_230907_();
        int low = min.getInt(context);
        return low + random.m_188503_(max.getInt(context) - low + 1);
    }

    @Override
    public LootNumberProviderType m_142587_() { return TYPE; }
}
