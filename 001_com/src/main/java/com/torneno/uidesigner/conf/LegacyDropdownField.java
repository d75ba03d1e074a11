package com.torneno.uidesigner.conf;

import java.util.List;

public interface LegacyDropdownField {

  List<Object> getChoices();

  boolean isMultiple();
}
