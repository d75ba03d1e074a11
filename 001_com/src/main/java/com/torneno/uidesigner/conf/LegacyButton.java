package com.torneno.uidesigner.conf;

import com.torneno.suiteapi.type.TypedValue;

import java.util.List;

/**
 * A legacy form button: clicking it saves its value and submits the form.
 */
public interface LegacyButton extends Component {
  String getLabel();

  List<String> getSaveInto();

  TypedValue getValue();

  TypedValue getAction();

  /**
   * When false, LegacyButtonWidget gives no confirm message even if one is set.
   */
  boolean isConfirmationRequired();

  String getConfirmMessage();

  ButtonStyling getStyle();
}
