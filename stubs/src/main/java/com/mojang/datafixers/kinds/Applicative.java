// Stand-in for DFU's Applicative: only the 3-field combination that Products.P3.apply needs.
package com.mojang.datafixers.kinds;

import com.mojang.datafixers.util.Function3;

public interface Applicative<F, Mu> {
    <T1, T2, T3, R> App<F, R> ap3(Function3<T1, T2, T3, R> function, App<F, T1> t1, App<F, T2> t2, App<F, T3> t3);
}
