package com.torneno.type.cdt;

public interface PeopleSuggestFieldLike {

  String getInstructions();

  String getLabel();

  String getSuggestUrl();

  Object getValueType();

  boolean isDisabled();

  boolean isMultiple();

  boolean isReadOnly();

  boolean isRequired();
}
