// Stand-in for Forge's SimpleChannel: a loopback, each message encoded to bytes and decoded.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.*;
import org.slf4j.*;

public class SimpleChannel {
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleChannel.class);

    private record Message<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                                      BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer, Optional<NetworkDirection> networkDirection) {
        // The index is ignored; Forge uses it as the message's discriminator.
        messages.put(messageType, new Message<>(encoder, decoder, messageConsumer, networkDirection));
    }

    /**
     * The target is ignored: the one local handler gets every message, where Forge delivers only
     * to the players the target names.
     */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) { deliver(message, NetworkDirection.PLAY_TO_CLIENT); }
    public <MSG> void sendToServer(MSG message) { deliver(message, NetworkDirection.PLAY_TO_SERVER); }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction) {
        Message<MSG> type = (Message<MSG>) messages.get(message.getClass());
        if (type.direction.filter(d -> d != direction).isPresent()) {
            LOGGER.error("Dropped message {}: it may only travel {}", message.getClass().getName(), type.direction.get());
            return;
        }
        FriendlyByteBuf buf = new FriendlyByteBuf();
        type.encoder.accept(message, buf);
        var context = new NetworkEvent.Context(direction == NetworkDirection.PLAY_TO_SERVER ? NetworkHooks.serverPlayer.get() : null);
        type.handler.accept(type.decoder.apply(new FriendlyByteBuf(buf.toByteArray())), () -> context);
    }
}
