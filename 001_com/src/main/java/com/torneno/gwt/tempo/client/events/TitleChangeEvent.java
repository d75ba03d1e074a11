/*
 * Carries a new title string. Dispatch passes the whole event to onTitleChange, and handlers read
 * the text through getTitle.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class TitleChangeEvent extends GwtEvent<TitleChangeEvent.Handler> {
  public static final GwtEvent.Type<TitleChangeEvent.Handler> TYPE = new Type<TitleChangeEvent.Handler>();

  /**
   * Final and stored as given, so each event keeps the one title it was built with; null is not
   * rejected.
   */
  private final String title;

  public TitleChangeEvent(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  @Override
  public Type<Handler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(TitleChangeEvent.Handler handler) {
    handler.onTitleChange(this);
  }

  public static interface Handler
      extends EventHandler {
    public void onTitleChange(TitleChangeEvent e);
  }
}
