/*
 * Wraps a typed value as a field that shows a list of links.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class LinkField extends AbstractCdt implements Component, HasLabel, HasInstructions {
  public LinkField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public LinkField(ExtendedDataTypeProvider provider) {
    super(provider, "LinkField");
  }

  /**
   * The List<SafeLink> type comes from inference on the return type alone, and the elements are
   * not checked when read here.
   */
  public List<SafeLink> getLinks() {
    return list("links");
  }
}
