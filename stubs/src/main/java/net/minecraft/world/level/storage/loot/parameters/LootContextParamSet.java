// Stand-in for Minecraft's LootContextParamSet: what kind of roll a loot table is for, by its "type" id.
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParamSet(String id) {}
