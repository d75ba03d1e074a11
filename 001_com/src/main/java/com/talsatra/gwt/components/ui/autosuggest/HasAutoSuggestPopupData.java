package com.talsatra.gwt.components.ui.autosuggest;

/**
 * An entry of the expression auto-suggest popup.
 */
public interface HasAutoSuggestPopupData {
  String getLabel();

  /**
   * The domain that the labelled name belongs to.
   */
  String getDomain();
}
