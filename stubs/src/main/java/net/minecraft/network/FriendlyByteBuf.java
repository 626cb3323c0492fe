// Stand-in for Minecraft's FriendlyByteBuf: a growable byte buffer (no netty) with the game's value encodings.
package net.minecraft.network;

import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.function.*;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private byte[] data;
    private int writeIndex, readIndex;

    /** Readable: an empty buffer to write into. */
    public FriendlyByteBuf() { this(new byte[0]); }

    /** Readable: a buffer that reads the given bytes. */
    public FriendlyByteBuf(byte[] data) { this.data = data.clone(); writeIndex = data.length; }

    /** Readable: the bytes written so far. */
    public byte[] toByteArray() { return Arrays.copyOf(data, writeIndex); }

    public FriendlyByteBuf writeByte(int value) {
        if (writeIndex == data.length) data = Arrays.copyOf(data, Math.max(16, data.length * 2));
        data[writeIndex++] = (byte) value;
        return this;
    }

    public byte readByte() {
        if (readIndex >= writeIndex) throw new IndexOutOfBoundsException();
        return data[readIndex++];
    }

    public FriendlyByteBuf writeBoolean(boolean value) { return writeByte(value ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }

    public FriendlyByteBuf writeInt(int value) {
        for (int shift = 24; shift >= 0; shift -= 8) writeByte(value >>> shift);
        return this;
    }

    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) value = value << 8 | readByte() & 0xFF;
        return value;
    }

    public FriendlyByteBuf writeDouble(double value) {
        long bits = Double.doubleToLongBits(value);
        return writeInt((int) (bits >>> 32)).writeInt((int) bits);
    }

    public double readDouble() { return Double.longBitsToDouble((long) readInt() << 32 | readInt() & 0xFFFFFFFFL); }

    public FriendlyByteBuf writeVarInt(int value) {
        for (; (value & ~0x7F) != 0; value >>>= 7) writeByte(value & 0x7F | 0x80);
        return writeByte(value);
    }

    /**
     * No byte limit applies here; the game throws once a VarInt runs past five bytes, while this
     * loop keeps reading.
     */
    public int readVarInt() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if (b >= 0) return value;
        }
    }

    /**
     * No length check happens here; the game refuses strings longer than its maximum string length
     * when writing.
     */
    public FriendlyByteBuf writeUtf(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        writeVarInt(bytes.length);
        for (byte b : bytes) writeByte(b);
        return this;
    }

    /**
     * No maximum length is checked here, unlike the game, which rejects a length above its limit
     * before reading.
     */
    public String readUtf() {
        int length = readVarInt();
        readIndex += length;
        return new String(data, readIndex - length, length, StandardCharsets.UTF_8);
    }

    /** writeBlockPos */
    public FriendlyByteBuf m_130064_(BlockPos pos) { return writeInt(pos.m_123341_()).writeInt(pos.m_123342_()).writeInt(pos.m_123343_()); }
    /** readBlockPos */
    public BlockPos m_130135_() { return new BlockPos(readInt(), readInt(), readInt()); }
    /** writeResourceLocation */
    public FriendlyByteBuf m_130085_(ResourceLocation id) { return writeUtf(id.toString()); }
    /** readResourceLocation */
    public ResourceLocation m_130281_() { return new ResourceLocation(readUtf()); }
    /** writeEnum */
    public FriendlyByteBuf m_130068_(Enum<?> value) { return writeVarInt(value.ordinal()); }
    /** readEnum */
    public <T extends Enum<T>> T m_130066_(Class<T> enumClass) { return enumClass.getEnumConstants()[readVarInt()]; }

    /** writeCollection */
    public <T> void m_236828_(Collection<T> collection, Writer<T> writer) {
        writeVarInt(collection.size());
        for (T t : collection) writer.accept(this, t);
    }

    /** readList */
    public <T> List<T> m_236845_(Reader<T> reader) {
        List<T> list = new ArrayList<>();
        for (int i = readVarInt(); i > 0; i--) list.add(reader.apply(this));
        return list;
    }

    /** writeNullable */
    public <T> void m_236821_(T value, Writer<T> writer) {
        writeBoolean(value != null);
        if (value != null) writer.accept(this, value);
    }

    /** readNullable */
    public <T> T m_236868_(Reader<T> reader) { return readBoolean() ? reader.apply(this) : null; }

    /** writeMap */
    public <K, V> void m_236831_(Map<K, V> map, Writer<K> keyWriter, Writer<V> valueWriter) {
        writeVarInt(map.size());
        map.forEach((k, v) -> { keyWriter.accept(this, k); valueWriter.accept(this, v); });
    }

    /** readMap */
    public <K, V> Map<K, V> m_236847_(Reader<K> keyReader, Reader<V> valueReader) {
        Map<K, V> map = new LinkedHashMap<>();
        for (int i = readVarInt(); i > 0; i--) map.put(keyReader.apply(this), valueReader.apply(this));
        return map;
    }

    public interface Writer<T> extends BiConsumer<FriendlyByteBuf, T> {}
    public interface Reader<T> extends Function<FriendlyByteBuf, T> {}
}
