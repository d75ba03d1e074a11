package com.torneno.gwt.ui.validation;

import com.talsatra.gwt.components.framework.GwtValidationMessage;

import java.util.List;

public class IsBlankListValidator extends ValidatorSupport<List<String>> {

  /*
   * This placeholder value should never be shown to the user, it is only here to
   * allow us to indicate to the user that the list set should not contain this value
   */
  private String placeHolderValue;
  /**
   * True only when built with a placeholder, even if that placeholder is null.
   */
  private final boolean validatePlaceholderValue;

  public IsBlankListValidator(String message) {
    super(message);
    validatePlaceholderValue = false;
  }

  public IsBlankListValidator(GwtValidationMessage message) {
    super(message);
    validatePlaceholderValue = false;
  }

  public IsBlankListValidator(String message, String placeHolderValue) {
    super(message);
    this.placeHolderValue = placeHolderValue;
    this.validatePlaceholderValue = true;
  }

  public IsBlankListValidator(GwtValidationMessage message, String placeHolderValue) {
    super(message);
    this.placeHolderValue = placeHolderValue;
    this.validatePlaceholderValue = true;
  }

  @Override
  public GwtValidationMessage validate(List<String> value) {
    // An empty list always fails. When a placeholder is set, the list also fails if it contains
    // the placeholder. A null placeholder counts only when the first element is null. Calling this
    // with a null list throws NullPointerException.
    if (value.size() == 0 || (validatePlaceholderValue && (placeHolderValue!=null || value.get(0)!=null) && value.contains(placeHolderValue))) {
      return message;
    }
    return null;
  }

}
