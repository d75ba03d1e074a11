package com.torneno.type.cdt;

public interface BooleanFieldLike {
}
