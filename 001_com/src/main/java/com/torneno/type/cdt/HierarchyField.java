/*
 * Wraps a typed value as a field that shows a tree of nodes. Its height, layout and node list are
 * read by field name.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.core.expr.portable.cdt.HierarchyFieldHeight;

import com.torneno.core.expr.portable.cdt.HierarchyFieldLayout;

import java.util.List;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class HierarchyField extends AbstractCdt implements Component, HasLabelPosition, HasLabel, HasInstructions, HasHelpTooltip {
  public HierarchyField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public HierarchyField(ExtendedDataTypeProvider provider) {
    super(provider, "HierarchyField");
  }

  /**
   * Passes MEDIUM as the third argument of enumValue, while getLayout below passes null there.
   */
  public HierarchyFieldHeight getHeight() {
    return enumValue("height", HierarchyFieldHeight.values(), HierarchyFieldHeight.MEDIUM);
  }

  public HierarchyFieldLayout getLayout() {
    return enumValue("layout", HierarchyFieldLayout.values(), null);
  }

  /**
   * The node list is untyped here, and each HierarchyFieldNode holds its own children.
   */
  public List<Object> getNodes() {
    return this.<Object>list("nodes");
  }
}
