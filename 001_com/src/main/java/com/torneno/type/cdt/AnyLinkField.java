/*
 * Configuration for a component that shows a list of links of any kind. It can be read as a grid
 * link or a link kind, and it carries a label, instructions, a help tooltip, a label position and
 * an alignment.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.Align;
import com.torneno.core.expr.portable.cdt.HasAlign;

import com.torneno.core.expr.portable.cdt.HasLabelPosition;

import com.torneno.core.expr.portable.cdt.HasInstructions;

import com.torneno.core.expr.portable.cdt.HasLabel;

import java.util.List;

import com.torneno.type.ExtendedDataTypeProvider;
import com.torneno.type.IsTypedValue;

public class AnyLinkField extends AbstractCdt implements Component, LinkKind, GridLink, HasLabel, HasInstructions, HasHelpTooltip, HasLabelPosition, HasAlign {
  public AnyLinkField(IsTypedValue value, ExtendedDataTypeProvider provider) {
    super(value, provider);
  }

  public AnyLinkField(ExtendedDataTypeProvider provider) {
    super(provider, "AnyLinkField");
  }

  public List<Object> getLinks() {
    return this.<Object>list("links");
  }

  /**
   * Align.DEFAULT is the fallback passed to enumValue, the same value Aligns.align gives for a
   * configuration with no alignment.
   */
  public Align getAlign() {
    return enumValue("align", Align.values(), Align.DEFAULT);
  }
}
