/*
 * Carries one removed feed entry to listeners. Dispatch hands the stored entry to each Handler's
 * onEntryRemoved, and the nested HasEntryRemovedHandlers interface lets a source accept those
 * handlers.
 */
package com.torneno.gwt.tempo.client.events;

import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

/**
 * Indicates that an event feed has removed an entry. Parent containers should make sure to remove
 * the entry wherever appropriate.
 */
public class FeedEntryRemovedEvent
    extends GwtEvent<FeedEntryRemovedEvent.Handler> {
  public static final Type<FeedEntryRemovedEvent.Handler> TYPE = new Type<FeedEntryRemovedEvent.Handler>();

  /**
   * Fixed at construction; null is not rejected and reaches handlers as null.
   */
  final TopEventEntry removedEntry;

  public FeedEntryRemovedEvent(TopEventEntry entry) {
    this.removedEntry = entry;
  }

  @Override
  public Type<Handler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(Handler handler) {
    handler.onEntryRemoved(removedEntry);
  }

  /**
   * Returns the same entry that dispatch passes to onEntryRemoved, for code that holds the event
   * object itself.
   */
  public TopEventEntry getRemovedEntry() {
    return removedEntry;
  }

  public static interface Handler
      extends EventHandler {
    public void onEntryRemoved(TopEventEntry entity);

    public static interface HasEntryRemovedHandlers extends HasHandlers {
      public HandlerRegistration addEntryRemovedHandler(FeedEntryRemovedEvent.Handler handler);
    }
  }
}
