/*
 * Defines the read side of a dropdown, generic in the choice type A and the value type B, so each
 * implementation picks how it holds them.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.HasRequired;
import java.util.List;

/**
 * A dropdown: choice labels and the chosen value.
 */
public interface DropdownFieldLike<A, B> extends com.torneno.uidesigner.conf.Component, HasLabel, HasInstructions, HasLabelPosition, HasRequired, HasDisabled, HasValidations, com.torneno.core.expr.portable.cdt.ProducesValue<B> {
  List<A> getChoices();

  /**
   * Shares type B with the value produced through ProducesValue.
   */
  B getValue();
}
