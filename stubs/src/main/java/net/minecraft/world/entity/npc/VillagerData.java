// Stand-in for Minecraft's VillagerData: (profession, level).
package net.minecraft.world.entity.npc;

public record VillagerData(VillagerProfession m_35571_, int m_35576_) {}
