/*
 * Wraps a typed value as a logout link that can be used where a LinkKind or a GridLink is
 * expected. It adds no fields beyond its constructors.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class LogoutLink extends AbstractCdt implements Component, LinkKind, GridLink, HasLabel {
  public LogoutLink(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public LogoutLink(ExtendedDataTypeProvider provider) {
    super(provider, "LogoutLink");
  }
}
