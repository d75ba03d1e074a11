package com.torneno.gwt.tempo.client.component;

import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.user.client.ui.FlowPanel;

/**
 * The panel of one feed entry: its first child is the west column (avatar or icon), the others its content.
 */
public class FeedEntryComponent extends FlowPanel {

  public FeedEntryComponent() {
    setStyleName("talsatra-feed-entry");
  }

  /** Sets the width of the west column, the first child. */
  public void setWestWidthInPX(int width) {
    if (getWidgetCount() > 0) {
      getWidget(0).getElement().getStyle().setWidth(width, Unit.PX);
    }
  }
}
