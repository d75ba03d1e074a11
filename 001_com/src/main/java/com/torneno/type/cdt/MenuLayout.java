/*
 * Wraps a typed value as a menu of child components, with a header image URL and header text.
 */
package com.torneno.type.cdt;

import com.torneno.type.refs.SafeUri;
import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class MenuLayout extends AbstractCdt implements Component, HasContents {
  public MenuLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public MenuLayout(ExtendedDataTypeProvider provider) {
    super(provider, "MenuLayout");
  }

  public List<Object> getContents() {
    return list("contents");
  }

  public SafeUri getHeaderImageUrl() {
    return model("headerImageUrl");
  }

  public String getHeaderText() {
    return string("headerText");
  }

  /**
   * The wildcard list leaves each entry untyped, so the caller must check what each entry holds
   * before using it.
   */
  public List<?> getInsertDividerAfter() {
    return list("insertDividerAfter");
  }
}
