package com.talsatra.gwt.components.ui;

import com.google.gwt.dom.client.NativeEvent;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.user.client.ui.Anchor;

/**
 * An anchor with a real href, so that it can be bookmarked or opened in a new window; plain
 * clicks are handled by its click handlers (the browser does not follow the href then).
 */
public class BookmarkableAnchor extends Anchor {
  /** Keeps the browser on the page for a plain left click; modified or middle clicks follow the href. */
  private static final ClickHandler PLAIN_CLICK_STAYS = new ClickHandler() {
    @Override
    public void onClick(ClickEvent event) {
      NativeEvent e = event.getNativeEvent();
      // Only a plain left click stays on the page. Ctrl, meta, shift, alt or other buttons let the
      // browser follow the href.
      if (e.getButton() == NativeEvent.BUTTON_LEFT && !e.getCtrlKey() && !e.getMetaKey() && !e.getShiftKey()
          && !e.getAltKey()) {
        event.preventDefault();
      }
    }
  };

  private boolean clicksHandled;

  public BookmarkableAnchor() {
    super();
  }

  @Override
  public HandlerRegistration addClickHandler(ClickHandler handler) {
    HandlerRegistration registration = super.addClickHandler(handler);
    // Added once, after the first handler. Removing that handler's registration leaves this one in
    // place.
    if (!clicksHandled) {
      clicksHandled = true;
      // Goes through super so this override does not run again for it.
      super.addClickHandler(PLAIN_CLICK_STAYS);
    }
    return registration;
  }
}
