// Stand-in for Minecraft's LootContextParamSets: the parameter sets by their JSON "type" id.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.*;

public final class LootContextParamSets {
    /** Readable: by id ("minecraft:chest", ...). */
    public static final Map<String, LootContextParamSet> BY_ID = new HashMap<>();
    /** Readable: "generic", the default type. */
    public static final LootContextParamSet ALL_PARAMS = register("generic");
    /** CHEST */
    public static final LootContextParamSet f_81411_ = register("chest");
    /** BLOCK */
    public static final LootContextParamSet f_81421_ = register("block");

    static { register("entity"); register("barter"); }

    private static LootContextParamSet register(String name) {
        LootContextParamSet set = new LootContextParamSet("minecraft:" + name);
        BY_ID.put(set.id(), set);
        return set;
    }
}
