/*
 * Configuration for a breadcrumb trail. getBreadcrumbs returns the breadcrumbs field as a list
 * whose element type is fixed explicitly to Object.
 */
package com.torneno.type.cdt;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class Breadcrumbs extends AbstractCdt implements Component {
  public Breadcrumbs(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public Breadcrumbs(ExtendedDataTypeProvider provider) {
    super(provider, "Breadcrumbs");
  }

  public List<Object> getBreadcrumbs() {
    return this.<Object>list("breadcrumbs");
  }
}
