// Stand-in for Forge's BuildCreativeModeTabContentsEvent (mod bus).
package net.minecraftforge.event;

public class BuildCreativeModeTabContentsEvent extends net.minecraftforge.eventbus.api.Event {}
