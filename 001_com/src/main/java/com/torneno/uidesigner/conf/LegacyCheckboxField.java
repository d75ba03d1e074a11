/*
 * Declares the settings of a legacy check box group with typed getters, so it can be used wherever
 * a CheckboxFieldLike of SelectionChoiceLike choices and TypedValue values, or a SelectionField,
 * is expected.
 */
package com.torneno.uidesigner.conf;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.CheckboxFieldLike;
import com.torneno.type.cdt.SelectionChoiceLike;
import com.torneno.type.cdt.SelectionField;

import java.util.List;

/**
 * A legacy group of check boxes.
 */
public interface LegacyCheckboxField extends CheckboxFieldLike<SelectionChoiceLike, TypedValue>, SelectionField {
  String getLabel();

  String getInstructions();

  boolean isRequired();

  boolean isDisabled();

  TypedValue getValue();

  List<String> getSaveInto();

  List<SelectionChoiceLike> getChoices();
}
