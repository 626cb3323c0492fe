// Stand-in for Forge's IEventBus: register handlers, post events.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {
    /** An object: its non-static @SubscribeEvent methods; a Class: its static ones. */
    void register(Object target);

    /** The event type is read from the listener's generic type, as Forge does. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls every listener of the event's class or a supertype; returns whether it was cancelled. */
    boolean post(Event event);
}
