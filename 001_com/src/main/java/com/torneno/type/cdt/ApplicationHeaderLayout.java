/*
 * Configuration for the application header layout. It adds no accessors of its own, so only the
 * inherited field reads and the JSON output apply.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class ApplicationHeaderLayout extends AbstractCdt implements Component {
  public ApplicationHeaderLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ApplicationHeaderLayout(ExtendedDataTypeProvider provider) {
    super(provider, "ApplicationHeaderLayout");
  }
}
