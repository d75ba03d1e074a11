/*
 * Wraps a UiComponentsDelta data-type value and reads its modifiedComponents field as a list. The
 * value is either an existing typed value or one set up from the provider and the type name.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class UiComponentsDelta extends AbstractCdt implements HasForeignAttributes {
  public UiComponentsDelta(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public UiComponentsDelta(ExtendedDataTypeProvider provider) {
    super(provider, "UiComponentsDelta");
  }

  public List<Object> getModifiedComponents() {
    return this.<Object>list("modifiedComponents");
  }
}
