package com.torneno.gwt.ui.aui.focus;

import com.talsatra.gwt.components.dui.FocusData;

/**
 * With focus data identifying a field we may also want to open that field. This
 * handles the case when we've previously right clicked something and closed all
 * of our expressions. We have a current field, and we may want to popup that
 * field it is set. This data can also be passed around even if the
 * non-persisted expression is null, however this field doesn't exist anymore so
 * we can't popup that field. For instance we may alway set showPopup to true
 * when we lose state in the dlb, but if we don't have one of the children on
 * the first selected collection we don't want to open up the prompt or selector
 * for a non-existant field. However we still want the focus data if the user
 * decides to create a non persisted expression either from typing or
 * double-clicking a predict. If the user does not click enter or delete after
 * the page refreshes due to their changes to a field the refresh all should
 * remove the non persisted expression. This case leads to a non persisted
 * expression and focus data being passed up together, but without
 * persisting/activating any of that data. (create events being fired)
 */
public class FieldAndPopupFocusData implements FocusData {

  /**
   * Only a request: the field can be null or gone, so consumers must check it before opening
   * anything.
   */
  private final boolean showPopup;
  private final FocusData field;

  /**
   * field can be null; this only wraps the pair and checks neither value.
   */
  public FieldAndPopupFocusData(boolean showPopup, FocusData field) {
    this.showPopup = showPopup;
    this.field = field;
  }

  public boolean isShowPopup() {
    return showPopup;
  }

  public FocusData getFieldFocusData() {
    return field;
  }

}
