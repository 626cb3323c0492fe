// Stand-in for Minecraft's ProfilerFiller: nothing is profiled, only the type is needed.
package net.minecraft.util.profiling;

public interface ProfilerFiller {}
