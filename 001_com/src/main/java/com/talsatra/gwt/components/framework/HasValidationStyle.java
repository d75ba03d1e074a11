package com.talsatra.gwt.components.framework;

import java.util.List;

/**
 * A component that shows validation messages and an invalid style.
 */
public interface HasValidationStyle {
  /**
   * In FieldLayout a null or empty list clears the invalid style.
   */
  void setValidationStyle(List<GwtValidationMessage> messages);

  void clearValidationStyle();
}
