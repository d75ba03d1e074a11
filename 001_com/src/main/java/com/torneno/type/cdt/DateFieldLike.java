package com.torneno.type.cdt;

import java.util.List;

public interface DateFieldLike<T0> {

  String getInstructions();

  String getLabel();

  List<ValidationMessage> getValidations();

  Object getValue();

  boolean isDisabled();

  boolean isReadOnly();

  boolean isRequired();
}
