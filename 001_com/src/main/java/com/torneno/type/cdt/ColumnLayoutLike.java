package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.ContentHeight;

import java.util.List;

/**
 * A column of a multi-column layout.
 */
public interface ColumnLayoutLike extends com.torneno.uidesigner.conf.Component {
  /** The components of the column. */
  <T extends com.torneno.uidesigner.conf.Component> List<T> getContents();

  /**
   * Takes untyped elements, unlike getContents, which returns them as whatever component type the
   * caller names.
   */
  void setContents(List<Object> contents);

  Boolean getFillParent();

  ContentHeight getContentHeight(ContentHeight defaultValue);
}
