package com.torneno.type.cdt;

import java.util.List;

public interface CheckboxFieldLike<T0, T1> {

  Object getForeignAttributes();

  String getInstructions();

  String getLabel();

  List<ValidationMessage> getValidations();

  boolean isDisabled();

  boolean isRequired();
}
