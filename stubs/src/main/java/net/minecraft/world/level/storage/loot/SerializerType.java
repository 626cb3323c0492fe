// Stand-in for Minecraft's SerializerType: a loot element type, holding the serializer of its JSON form.
package net.minecraft.world.level.storage.loot;

public class SerializerType<T> {
    private final Serializer<? extends T> serializer;

    public SerializerType(Serializer<? extends T> serializer) { this.serializer = serializer; }

    /** Readable: the serializer of this type. */
    public Serializer<? extends T> serializer() { return serializer; }
}
