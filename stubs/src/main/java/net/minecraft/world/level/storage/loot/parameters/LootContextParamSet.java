// Stand-in for Minecraft's LootContextParamSet: identifies what kind of roll a loot table is for (chest, block, ...).
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSet {
    LootContextParamSet() {}

    @Override
    public String toString() { return "LootContextParamSet[" + LootContextParamSets.getKey(this) + "]"; }
}
