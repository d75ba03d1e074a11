/*
 * Declares the members a grid-like component needs beyond the interfaces it extends: the
 * empty-grid message and its value as a plain Object.
 */
package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasReadOnly;

/**
 * A read-only grid of columns.
 */
public interface GridLike extends com.torneno.uidesigner.conf.Component, HasForeignAttributes, HasLabel, HasInstructions, HasReadOnly, HasDisabled, HasValidations, com.torneno.core.expr.portable.cdt.ProducesValue<Object> {
  String getEmptyGridMessage();

  Object getValue();
}
