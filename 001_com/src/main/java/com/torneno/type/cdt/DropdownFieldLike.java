package com.torneno.type.cdt;

import java.util.List;

public interface DropdownFieldLike<T0, T1> {

  List<String> getChoices();

  boolean isRequired();
}
