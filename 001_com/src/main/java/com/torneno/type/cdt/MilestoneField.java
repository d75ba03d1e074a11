/*
 * Wraps a typed value as a field that shows a sequence of named steps, along with links and an
 * active value.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import java.util.List;
import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class MilestoneField extends AbstractCdt implements Component, HasLabelPosition, HasLabel, HasInstructions, HasHelpTooltip {
  public MilestoneField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public MilestoneField(ExtendedDataTypeProvider provider) {
    super(provider, "MilestoneField");
  }

  /**
   * Returns the boxed Integer unchanged. Unlike the GridLayout index getters there is no
   * null-to-zero guard, so the caller must handle null itself.
   */
  public Integer getActive() {
    return integer("active");
  }

  public List<Object> getLinks() {
    return this.<Object>list("links");
  }

  public List<String> getSteps() {
    return this.<String>list("steps");
  }
}
