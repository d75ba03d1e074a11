package com.talsatra.gwt.components.ui.autosuggest;

/**
 * An entry of the expression auto-suggest popup: a name (of a function, rule, ...) in a domain.
 */
public class AutoSuggestPopupData implements HasAutoSuggestPopupData {
  /**
   * All fields are final and set once, so an entry never changes after it is made.
   */
  private final String label;
  private final String type;
  private final String domain;
  private final boolean documented;

  /** @param documented whether the entry has documentation to show */
  public AutoSuggestPopupData(String label, String type, String domain, boolean documented) {
    this.label = label;
    this.type = type;
    this.domain = domain;
    this.documented = documented;
  }

  @Override
  public String getLabel() {
    return label;
  }

  @Override
  public String getDomain() {
    return domain;
  }
}
