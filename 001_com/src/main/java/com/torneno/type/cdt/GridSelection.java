/*
 * Holds a grid's selection state, the selected items and the paging info, with a getter and a
 * setter for each. Setters write the field by name through set, and getters read it back.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridSelection extends AbstractCdt {
  public GridSelection(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridSelection(ExtendedDataTypeProvider provider) {
    super(provider, "GridSelection");
  }

  public PagingInfo getPagingInfo() {
    return model("pagingInfo");
  }

  public List<Object> getSelected() {
    return this.<Object>list("selected");
  }

  public void setPagingInfo(PagingInfo value) {
    set("pagingInfo", value);
  }

  public void setSelected(List<Object> value) {
    set("selected", value);
  }
}
