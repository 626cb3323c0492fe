// Stand-in for DFU's Codec: decodes Gson JSON only, with just the shapes Recipe Hunt's loot modifiers use.
package com.mojang.serialization;

import com.google.gson.*;

@FunctionalInterface
public interface Codec<A> {
    /** Readable: decodes the value; throws IllegalArgumentException with a message on bad input. */
    A decode(JsonElement json);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>() {
            public A decode(JsonObject obj) {
                if (!obj.has(name)) throw new IllegalArgumentException("No key " + name + " in " + obj);
                return Codec.this.decode(obj.get(name));
            }
        };
    }

    static Codec<Float> floatRange(float min, float max) {
        return json -> {
            if (!(json instanceof JsonPrimitive p) || !p.isNumber()) throw new IllegalArgumentException("Not a number: " + json);
            float value = p.getAsFloat();
            if (value < min || value > max) throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ":" + max + "]");
            return value;
        };
    }
}
