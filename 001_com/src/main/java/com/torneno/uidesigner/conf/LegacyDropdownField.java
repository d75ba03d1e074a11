package com.torneno.uidesigner.conf;

import com.torneno.suiteapi.type.TypedValue;
import com.torneno.type.cdt.SelectionChoiceLike;

import java.util.List;

/**
 * A legacy dropdown, single or multiple.
 */
public interface LegacyDropdownField extends Component {
  String getLabel();

  String getInstructions();

  boolean isRequired();

  boolean isDisabled();

  TypedValue getValue();

  List<String> getSaveInto();

  List<SelectionChoiceLike> getChoices();

  boolean isMultiple();
}
