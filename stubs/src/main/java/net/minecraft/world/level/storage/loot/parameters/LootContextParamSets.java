// Stand-in for Minecraft's LootContextParamSets: the parameter sets the stand-in's tables use, by their JSON "type".
package net.minecraft.world.level.storage.loot.parameters;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import javax.annotation.Nullable;
import net.minecraft.resources.ResourceLocation;

public final class LootContextParamSets {
    private static final BiMap<ResourceLocation, LootContextParamSet> REGISTRY = HashBiMap.create();

    /** Readable: "generic", the default of a table without "type". */
    public static final LootContextParamSet ALL_PARAMS = register("generic");
    /** CHEST */
    public static final LootContextParamSet f_81411_ = register("chest");
    /** BLOCK */
    public static final LootContextParamSet f_81421_ = register("block");
    /** Readable. */
    public static final LootContextParamSet ENTITY = register("entity");
    /** Readable. */
    public static final LootContextParamSet PIGLIN_BARTER = register("barter");

    private LootContextParamSets() {}

    private static LootContextParamSet register(String name) {
        LootContextParamSet set = new LootContextParamSet();
        REGISTRY.put(new ResourceLocation(name), set);
        return set;
    }

    /** Readable: the set of a table "type" id, null when unknown. */
    @Nullable
    public static LootContextParamSet get(ResourceLocation id) { return REGISTRY.get(id); }

    /** Readable: the id of a set. */
    public static ResourceLocation getKey(LootContextParamSet set) { return REGISTRY.inverse().get(set); }
}
