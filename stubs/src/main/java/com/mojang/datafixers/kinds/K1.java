// Stand-in for DFU's K1 type witness: a marker only.
package com.mojang.datafixers.kinds;

public interface K1 {}
