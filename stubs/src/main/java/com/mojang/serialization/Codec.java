// Stand-in for DFU's Codec: decodes Gson JSON only, with just the shapes Recipe Hunt's loot modifiers use.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

@FunctionalInterface
public interface Codec<A> {
    /** Readable: decodes the value; throws IllegalArgumentException with a message on bad input. */
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        Codec<A> codec = this;
        return new MapCodec<>() {
            @Override
            public A decode(JsonObject obj) {
                JsonElement value = obj.get(name);
                if (value == null) throw new IllegalArgumentException("No key " + name + " in " + obj);
                try {
                    return codec.decode(value);
                } catch (IllegalArgumentException e) {
                    throw new IllegalArgumentException(name + ": " + e.getMessage(), e);
                }
            }
        };
    }

    static Codec<Float> floatRange(float minInclusive, float maxInclusive) {
        return json -> {
            if (!(json instanceof JsonPrimitive p) || !p.isNumber()) throw new IllegalArgumentException("Not a number: " + json);
            float value = p.getAsFloat();
            if (value < minInclusive || value > maxInclusive) {
                throw new IllegalArgumentException("Value " + value + " outside of range [" + minInclusive + ":" + maxInclusive + "]");
            }
            return value;
        };
    }
}
