/*
 * A column's configuration: component contents that can be read and replaced, a fill-parent flag,
 * and a content height that falls back to a default the caller supplies.
 */
package com.torneno.type.cdt;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

import com.torneno.core.expr.portable.cdt.ContentHeight;

import java.util.List;

/**
 * A column of components.
 */
public class ColumnLayout extends AbstractCdt implements Component, ColumnLayoutLike {
  public ColumnLayout(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public ColumnLayout(ExtendedDataTypeProvider provider) {
    super(provider, "ColumnLayout");
  }

  @Override
  public <T extends com.torneno.uidesigner.conf.Component> List<T> getContents() {
    return list("contents");
  }

  @Override
  public void setContents(List<Object> contents) {
    set("contents", contents);
  }

  @Override
  public Boolean getFillParent() {
    return Boolean.valueOf(bool("fillParent"));
  }

  /**
   * The caller supplies the fallback, so different callers can default differently; it is passed
   * straight to enumValue along with the contentHeight field.
   */
  @Override
  public ContentHeight getContentHeight(ContentHeight defaultValue) {
    return enumValue("contentHeight", ContentHeight.values(), defaultValue);
  }
}
