package com.torneno.type.cdt;

public interface TimeFieldLike {

  String getInstructions();

  String getLabel();

  Object getValue();

  boolean isDisabled();

  boolean isReadOnly();

  boolean isRequired();
}
