// Stand-in for Forge's SimpleChannel: a loopback that encodes each message to bytes and decodes it on the other side.
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PacketDistributor;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SimpleChannel {
    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleChannel.class);

    private record Message<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler, Optional<NetworkDirection> direction) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> byClass = new HashMap<>();
    private final Map<Integer, Message<?>> byIndex = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public <MSG> void registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                      Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
                                      Optional<NetworkDirection> networkDirection) {
        if (byIndex.containsKey(index) || byClass.containsKey(messageType))
            throw new IllegalArgumentException("Message " + messageType.getName() + " / index " + index + " registered twice on " + name);
        Message<MSG> msg = new Message<>(index, encoder, decoder, messageConsumer, networkDirection);
        byClass.put(messageType, msg);
        byIndex.put(index, msg);
    }

    /** Server to the client (every target reaches the one client of the integrated game). */
    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        deliver(message, NetworkDirection.PLAY_TO_CLIENT);
    }

    /** Client to the server; the handler's sender is the host's server player. */
    public <MSG> void sendToServer(MSG message) {
        deliver(message, NetworkDirection.PLAY_TO_SERVER);
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(MSG message, NetworkDirection direction) {
        Message<MSG> out = (Message<MSG>) byClass.get(message.getClass());
        if (out == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeVarInt(out.index);
        out.encoder.accept(message, buf);
        // The receiving side: only bytes cross over.
        FriendlyByteBuf in = new FriendlyByteBuf(buf.toByteArray());
        Message<MSG> type = (Message<MSG>) byIndex.get(in.readVarInt());
        if (type.direction.isPresent() && type.direction.get() != direction) {
            LOGGER.error("Dropped message {} on {}: it may only travel {}", message.getClass().getName(), name, type.direction.get());
            return;
        }
        MSG decoded = type.decoder.apply(in);
        NetworkEvent.Context context = new NetworkEvent.Context(direction == NetworkDirection.PLAY_TO_SERVER ? NetworkHooks.serverPlayer.get() : null);
        type.handler.accept(decoded, () -> context);
        if (!context.getPacketHandled()) LOGGER.warn("Message {} on {} was not marked handled", message.getClass().getName(), name);
    }
}
