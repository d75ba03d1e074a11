/*
 * Declares the settings of a legacy dropdown with typed getters, so it can be used wherever a
 * DropdownFieldLike of SelectionChoiceLike choices and TypedValue values, or a SelectionField, is
 * expected; isMultiple tells single from multiple selection.
 */
package com.torneno.uidesigner.conf;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.DropdownFieldLike;
import com.torneno.type.cdt.SelectionChoiceLike;
import com.torneno.type.cdt.SelectionField;

import java.util.List;

/**
 * A legacy dropdown, single or multiple.
 */
public interface LegacyDropdownField extends DropdownFieldLike<SelectionChoiceLike, TypedValue>, SelectionField {
  String getLabel();

  String getInstructions();

  boolean isRequired();

  boolean isDisabled();

  TypedValue getValue();

  List<String> getSaveInto();

  List<SelectionChoiceLike> getChoices();

  boolean isMultiple();
}
