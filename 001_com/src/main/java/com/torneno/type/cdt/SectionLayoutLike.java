package com.torneno.type.cdt;

public interface SectionLayoutLike<T0, T1> {
}
