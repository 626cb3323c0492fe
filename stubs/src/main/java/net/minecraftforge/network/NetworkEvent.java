// Stand-in for Forge's NetworkEvent: only its Context for packet handlers.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public record Context(ServerPlayer getSender) {
        /**
         * Runs now on this thread; Forge queues it.
         */
        public CompletableFuture<Void> enqueueWork(Runnable runnable) { runnable.run(); return CompletableFuture.completedFuture(null); }
        public void setPacketHandled(boolean packetHandled) {}
    }
}
