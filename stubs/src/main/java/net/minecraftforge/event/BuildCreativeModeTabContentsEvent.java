// Stand-in for Forge's BuildCreativeModeTabContentsEvent (mod bus); the mod's handler reads nothing.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;

public class BuildCreativeModeTabContentsEvent extends Event {
    public BuildCreativeModeTabContentsEvent() {}
}
