// Stand-in for DFU's Products: the P1/P2/P3 groups of record fields that the loot-modifier codecs build.
package com.mojang.datafixers;

import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.util.Function3;

public final class Products {
    public record P1<F, T1>(App<F, T1> t1) {
        public <T2, T3> P3<F, T1, T2, T3> and(P2<F, T2, T3> p) { return new P3<>(t1, p.t1, p.t2); }
    }
    public record P2<F, T1, T2>(App<F, T1> t1, App<F, T2> t2) {}
    public record P3<F, T1, T2, T3>(App<F, T1> t1, App<F, T2> t2, App<F, T3> t3) {
        public <R> App<F, R> apply(Applicative<F, ?> instance, Function3<T1, T2, T3, R> function) {
            return instance.ap3(function, t1, t2, t3);
        }
    }
}
