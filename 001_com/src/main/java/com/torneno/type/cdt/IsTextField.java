package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.HasAlign;
import com.torneno.core.expr.portable.cdt.HasDisabled;
import com.torneno.core.expr.portable.cdt.HasInstructions;
import com.torneno.core.expr.portable.cdt.HasLabel;
import com.torneno.core.expr.portable.cdt.HasLabelPosition;
import com.torneno.core.expr.portable.cdt.HasReadOnly;
import com.torneno.core.expr.portable.cdt.HasRequired;
import com.torneno.core.expr.portable.cdt.ProducesValue;

/**
 * A one-line text input.
 */
public interface IsTextField<T> extends com.torneno.uidesigner.conf.Component, HasLabel, HasInstructions, HasLabelPosition, HasRequired, HasReadOnly, HasDisabled, HasPlaceholder, HasRefreshAfterMode, HasAlign, ProducesValue<T>, HasValidations {
}
