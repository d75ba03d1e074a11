/*
 * Carries a search query string to listeners. Dispatch passes the whole event to onSearch, which
 * reads the text through getQuery.
 */
package com.torneno.gwt.tempo.client.events;

import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;

public class SearchEvent extends GwtEvent<SearchEvent.Handler> {
  public static final GwtEvent.Type<SearchEvent.Handler> TYPE = new Type<SearchEvent.Handler>();

  /**
   * Kept exactly as given; it is not trimmed, and null or empty strings are not rejected.
   */
  private final String query;

  public SearchEvent(String query) {
    this.query = query;
  }

  public String getQuery() {
    return query;
  }

  @Override
  public Type<Handler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(SearchEvent.Handler handler) {
    handler.onSearch(this);
  }

  public static interface Handler
      extends EventHandler {
    void onSearch(SearchEvent e);
  }
}
