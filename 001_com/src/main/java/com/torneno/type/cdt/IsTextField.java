package com.torneno.type.cdt;

import com.torneno.core.expr.portable.cdt.Align;
import com.torneno.core.expr.portable.cdt.LabelPosition;
import com.torneno.core.expr.portable.cdt.RefreshAfterMode;

import java.util.List;

/**
 * A one-line text input.
 */
public interface IsTextField<T> extends com.torneno.uidesigner.conf.Component {
  String getLabel();

  String getInstructions();

  LabelPosition getLabelPosition();

  T getValue();

  List<String> getSaveInto();

  boolean isRequired();

  boolean isReadOnly();

  boolean isDisabled();

  String getPlaceholder();

  RefreshAfterMode getRefreshAfterMode();

  Align getAlign();
}
