package com.talsatra.gwt.components.ui.suggest;

import com.google.gwt.safehtml.shared.SafeUri;

/**
 * A record shown as a tag: its name links to the record; hovering it may show a card or tooltip.
 */
public interface RecordPickerItem {
  /** Runs when the mouse comes over the tag; it is told which token it is over. */
  interface MouseOverHandler extends Runnable {
    /**
     * Set before run(), so run() can read which token is hovered.
     */
    void setHoverTarget(Selection<RecordPickerItem> target);
  }

  String getRecordName();

  SafeUri getHref();

  /** @return the text shown when the record cannot be opened */
  String getTooltip();

  /** @return the token that shows this item (set when it is shown) */
  Selection<RecordPickerItem> getTooltipContainer();

  void setTooltipContainer(Selection<RecordPickerItem> container);

  void onClick();

  void onMouseOver(Selection<RecordPickerItem> target);

  void onMouseOut();
}
