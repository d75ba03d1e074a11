package com.torneno.type.cdt;

public interface NumberFieldLike {

  boolean isRequired();
}
