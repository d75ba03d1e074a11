package com.torneno.type.cdt;

public interface RadioButtonFieldLike<T0, T1> {
}
