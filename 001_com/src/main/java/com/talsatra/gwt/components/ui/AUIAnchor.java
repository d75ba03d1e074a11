package com.talsatra.gwt.components.ui;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Anchor;

/**
 * An anchor that acts as a button: it has the href "#" so that it takes keyboard focus, and a
 * click never navigates. A disabled anchor ignores clicks.
 */
public class AUIAnchor extends Anchor {
  public AUIAnchor() {
    super();
    setHref("#");
    addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        event.preventDefault();
      }
    });
  }

  public AUIAnchor(String text) {
    this();
    setText(text);
  }

  @Override
  public void onBrowserEvent(Event event) {
    // A browser still fires clicks on a disabled anchor: drop them before any click handler.
    if (event.getTypeInt() == Event.ONCLICK && !isEnabled()) {
      event.preventDefault();
      return;
    }
    super.onBrowserEvent(event);
  }
}
