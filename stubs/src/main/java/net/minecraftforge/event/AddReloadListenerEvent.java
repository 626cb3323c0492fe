// Stand-in for Forge's AddReloadListenerEvent: collects the data-pack reload listeners mods add.
package net.minecraftforge.event;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.server.packs.resources.PreparableReloadListener;
import net.minecraftforge.eventbus.api.Event;

public class AddReloadListenerEvent extends Event {
    private final List<PreparableReloadListener> listeners = new ArrayList<>();

    public AddReloadListenerEvent() {}

    public void addListener(PreparableReloadListener listener) { listeners.add(listener); }

    /** The listeners added so far, in order (the host applies them). */
    public List<PreparableReloadListener> getListeners() { return Collections.unmodifiableList(listeners); }
}
