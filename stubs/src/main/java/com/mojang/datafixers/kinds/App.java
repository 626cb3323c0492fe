// Stand-in for DFU's App<F, A>: "an A inside the kind F" (here only RecordCodecBuilder).
package com.mojang.datafixers.kinds;

public interface App<F, A> {}
