package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridTextColumn extends AbstractCdt implements Component, GridTextColumnLike {
  public GridTextColumn(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridTextColumn(ExtendedDataTypeProvider provider) {
    super(provider, "GridTextColumn");
  }

  public boolean getForceLtr() {
    return bool("forceLtr");
  }

  public List<LinkLike> getLinks() {
    return list("links");
  }

  public String getLabel() {
    return string("label");
  }

  public String getField() {
    return string("field");
  }

  public List<Object> getData() {
    return list("data");
  }
}
