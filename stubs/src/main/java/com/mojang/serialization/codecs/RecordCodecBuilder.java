// Stand-in for DFU's RecordCodecBuilder: builds a decode-only record codec from field MapCodecs.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.util.Function3;
import com.mojang.serialization.Codec;
import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<JsonObject, F> decoder;

    public RecordCodecBuilder(Function<JsonObject, F> decoder) { this.decoder = decoder; }

    private static <O, F> F decode(App<Mu<O>, F> app, JsonObject obj) { return ((RecordCodecBuilder<O, F>) app).decoder.apply(obj); }

    /**
     * Unlike DFU, whose record codecs also encode and report bad input as a DataResult error, this
     * stub only decodes Gson JSON and throws IllegalArgumentException.
     */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        App<Mu<O>, O> record = builder.apply(new Instance<>());
        return json -> {
            if (!json.isJsonObject()) throw new IllegalArgumentException("Not a JSON object: " + json);
            return decode(record, json.getAsJsonObject());
        };
    }

    public static final class Mu<O> {}

    public static final class Instance<O> implements Applicative<Mu<O>, Instance<O>> {
        public <T1> Products.P1<Mu<O>, T1> group(App<Mu<O>, T1> t1) { return new Products.P1<>(t1); }
        public <T1, T2> Products.P2<Mu<O>, T1, T2> group(App<Mu<O>, T1> t1, App<Mu<O>, T2> t2) { return new Products.P2<>(t1, t2); }

        @Override
        public <T1, T2, T3, R> App<Mu<O>, R> ap3(Function3<T1, T2, T3, R> function, App<Mu<O>, T1> t1, App<Mu<O>, T2> t2, App<Mu<O>, T3> t3) {
            return new RecordCodecBuilder<>(obj -> function.apply(decode(t1, obj), decode(t2, obj), decode(t3, obj)));
        }
    }
}
