/*
 * Sort order for one field: the field name and an ascending flag. Each has a getter and a setter,
 * and the setters write the same named fields the getters read.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class SortInfo extends AbstractCdt {
  public SortInfo(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public SortInfo(ExtendedDataTypeProvider provider) {
    super(provider, "SortInfo");
  }

  public String getField() {
    return string("field");
  }

  public boolean isAscending() {
    return bool("ascending");
  }

  public void setAscending(boolean value) {
    set("ascending", value);
  }

  public void setField(String value) {
    set("field", value);
  }
}
