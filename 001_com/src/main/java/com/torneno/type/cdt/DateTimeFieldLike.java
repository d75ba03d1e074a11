package com.torneno.type.cdt;

public interface DateTimeFieldLike<T0> {
}
