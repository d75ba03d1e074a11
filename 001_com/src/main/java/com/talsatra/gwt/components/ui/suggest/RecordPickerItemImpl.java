/*
 * Holds one record tag's display data and forwards its events to the handlers given at
 * construction. getTooltip derives the hover text from two flags. The tooltip container is the one
 * mutable field; it is set after construction by whatever builds the token.
 */
package com.talsatra.gwt.components.ui.suggest;

import com.google.gwt.safehtml.shared.SafeUri;

/**
 * A record tag: its name, its name with the record type's name, its link and what its clicks and
 * hovers do.
 */
public class RecordPickerItemImpl implements RecordPickerItem {
  /**
   * Tooltip texts: the not-available text replaces the name, and the rule-backed text is appended
   * after " - ".
   */
  static final String NOT_AVAILABLE = "This record is not available";
  static final String RULE_BACKED = "This record cannot be followed";

  private final String recordName;
  private final String recordNameWithTypeName;
  private final SafeUri href;
  private final Runnable clickHandler;
  private final boolean recordAvailable;
  private final boolean ruleBacked;
  private final MouseOverHandler mouseOverHandler;
  private final Runnable mouseOutHandler;
  private Selection<RecordPickerItem> tooltipContainer;

  public RecordPickerItemImpl(String recordName, String recordNameWithTypeName, SafeUri href, Runnable clickHandler,
      boolean recordAvailable, boolean ruleBacked, MouseOverHandler mouseOverHandler, Runnable mouseOutHandler) {
    this.recordName = recordName;
    this.recordNameWithTypeName = recordNameWithTypeName;
    this.href = href;
    this.clickHandler = clickHandler;
    this.recordAvailable = recordAvailable;
    this.ruleBacked = ruleBacked;
    this.mouseOverHandler = mouseOverHandler;
    this.mouseOutHandler = mouseOutHandler;
  }

  @Override
  public String getRecordName() {
    return recordName;
  }

  @Override
  public SafeUri getHref() {
    return href;
  }

  /** @return the name with the type's name; for a record that is not available, a note saying so */
  @Override
  public String getTooltip() {
    // Unavailability is checked first, so a record that is both unavailable and rule-backed gets
    // only the not-available text.
    if (!recordAvailable) {
      return NOT_AVAILABLE;
    }
    // Example: a name with its type of "Case 12 (Case)" and ruleBacked true gives "Case 12 (Case)
    // - This record cannot be followed".
    return ruleBacked ? recordNameWithTypeName + " - " + RULE_BACKED : recordNameWithTypeName;
  }

  @Override
  public Selection<RecordPickerItem> getTooltipContainer() {
    return tooltipContainer;
  }

  @Override
  public void setTooltipContainer(Selection<RecordPickerItem> container) {
    this.tooltipContainer = container;
  }

  @Override
  public void onClick() {
    clickHandler.run();
  }

  @Override
  public void onMouseOver(Selection<RecordPickerItem> target) {
    // The target is set before run is called, because run takes no arguments and the handler must
    // already hold the token it is over.
    mouseOverHandler.setHoverTarget(target);
    mouseOverHandler.run();
  }

  @Override
  public void onMouseOut() {
    mouseOutHandler.run();
  }
}
