/*
 * Carries one newly added feed entry to listeners. Dispatch passes the stored entry straight to
 * each Handler's onEntryAdded, and the nested HasEntryAddedHandlers interface lets a source accept
 * those handlers.
 */
package com.torneno.gwt.tempo.client.events;

import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

/**
 * Indicates that an event feed contains a new entry. Parent containers should make sure to add
 * the entry wherever appropriate.
 */
public class FeedEntryAddedEvent
    extends GwtEvent<FeedEntryAddedEvent.Handler> {
  public static final Type<FeedEntryAddedEvent.Handler> TYPE = new Type<FeedEntryAddedEvent.Handler>();

  /**
   * Set once in the constructor; a null entry is stored as is and handed to handlers unchanged.
   */
  final TopEventEntry addedEntry;

  public FeedEntryAddedEvent(TopEventEntry entry) {
    this.addedEntry = entry;
  }

  @Override
  public Type<Handler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(Handler handler) {
    handler.onEntryAdded(addedEntry);
  }

  /**
   * Returns the entry this event was built with, the same value handlers receive in onEntryAdded.
   */
  public TopEventEntry getRemovedEntry() {
    return addedEntry;
  }

  public static interface Handler
      extends EventHandler {
    public void onEntryAdded(TopEventEntry add);

    public static interface HasEntryAddedHandlers extends HasHandlers {
      public HandlerRegistration addEntryAddedHandler(FeedEntryAddedEvent.Handler handler);
    }
  }
}
