package com.torneno.type.cdt;

public interface IntegerFieldLike {
}
