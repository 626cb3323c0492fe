// Stand-in for DFU's MapCodec: decodes one part (e.g. a named field) of a JSON object.
package com.mojang.serialization;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public abstract class MapCodec<A> {
    /** Readable: decodes from the object; throws IllegalArgumentException with a message on bad input. */
    public abstract A decode(JsonObject obj);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this::decode); }
}
