package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;

import com.torneno.core.expr.portable.cdt.HasReadOnly;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class GridField extends AbstractCdt implements Component, GridLike, HasLabel, HasInstructions, HasReadOnly, HasDisabled, HasValidations {
  public GridField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public GridField(ExtendedDataTypeProvider provider) {
    super(provider, "GridField");
  }

  public String getLabel() {
    return string("label");
  }

  public List<GridColumn> getColumns() {
    return list("columns");
  }

  public int getTotalCount() {
    return integer("totalCount") == null ? 0 : integer("totalCount");
  }

  @Override
  public Object getValue() {
    return model("value");
  }

  @Override
  public String getEmptyGridMessage() {
    return string("emptyGridMessage");
  }

  @Override
  public String getInstructions() {
    return string("instructions");
  }

  @Override
  public boolean isReadOnly() {
    return bool("readOnly");
  }

  @Override
  public boolean isDisabled() {
    return bool("disabled");
  }

  @Override
  public List<ValidationMessage> getValidations() {
    return list("validations");
  }

  public List<Object> getIdentifiers() {
    return list("identifiers");
  }

  public List<String> getSaveInto() {
    return list("saveInto");
  }
}
