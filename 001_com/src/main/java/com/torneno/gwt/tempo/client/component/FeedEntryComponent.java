package com.torneno.gwt.tempo.client.component;

import com.google.gwt.dom.client.Style.Unit;
import com.google.gwt.event.dom.client.HasMouseOutHandlers;
import com.google.gwt.event.dom.client.HasMouseOverHandlers;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOutHandler;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.event.dom.client.MouseOverHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.FlowPanel;

/**
 * The panel of one feed entry: its first child is the west column (avatar or icon), the others its content. Views
 * follow the mouse over the whole entry.
 */
public class FeedEntryComponent extends FlowPanel implements HasMouseOverHandlers, HasMouseOutHandlers {

  /**
   * An empty entry; the west column must be added first for setWestWidthInPX to size it.
   */
  public FeedEntryComponent() {
    setStyleName("talsatra-feed-entry");
  }

  /** Sets the width of the west column, the first child. */
  public void setWestWidthInPX(int width) {
    // Does nothing on an empty entry, so call it after the west column is added.
    if (getWidgetCount() > 0) {
      getWidget(0).getElement().getStyle().setWidth(width, Unit.PX);
    }
  }

  @Override
  public HandlerRegistration addMouseOverHandler(MouseOverHandler handler) {
    // Mouse over and out bubble from children, so handlers also fire when the mouse moves between
    // parts of the entry.
    return addDomHandler(handler, MouseOverEvent.getType());
  }

  @Override
  public HandlerRegistration addMouseOutHandler(MouseOutHandler handler) {
    return addDomHandler(handler, MouseOutEvent.getType());
  }
}
