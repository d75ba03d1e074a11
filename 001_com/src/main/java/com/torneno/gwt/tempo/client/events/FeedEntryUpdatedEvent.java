/*
 * Reports a changed feed entry, optionally with a progress message and a list of file uploads.
 * Unlike the added and removed events, dispatch hands the whole event to onEntryUpdated, so
 * handlers read the entry, message and uploads through the getters.
 */
package com.torneno.gwt.tempo.client.events;

import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxFileUpload;
import com.google.gwt.event.shared.EventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.event.shared.HasHandlers;

import java.util.List;

public class FeedEntryUpdatedEvent
    extends GwtEvent<FeedEntryUpdatedEvent.Handler> {
  public static final Type<FeedEntryUpdatedEvent.Handler> TYPE = new Type<FeedEntryUpdatedEvent.Handler>();

  final TopEventEntry updatedEntry;
  final String inProgressMessage;
  final List<SocialBoxFileUpload> fileUploads;

  /**
   * Short form for an update with no progress details: the message and upload list are left null,
   * so handlers must check for null before using them.
   */
  public FeedEntryUpdatedEvent(TopEventEntry updatedEntry) {
    this.updatedEntry = updatedEntry;
    this.inProgressMessage = null;
    this.fileUploads = null;
  }

  /**
   * Stores all three values as given; neither the message nor the list is checked, and the list
   * reference is kept rather than copied.
   */
  public FeedEntryUpdatedEvent(
      TopEventEntry updatedEntry,
      String inProgressMessage,
      List<SocialBoxFileUpload> fileUploads) {
    this.updatedEntry = updatedEntry;
    this.inProgressMessage = inProgressMessage;
    this.fileUploads = fileUploads;
  }

  @Override
  public Type<Handler> getAssociatedType() {
    return TYPE;
  }

  @Override
  protected void dispatch(Handler handler) {
    handler.onEntryUpdated(this);
  }

  public TopEventEntry getUpdatedEntry() {
    return updatedEntry;
  }

  public String getInProgressMessage() {
    return inProgressMessage;
  }

  public List<SocialBoxFileUpload> getFileUploads() {
    return fileUploads;
  }

  public interface Handler extends EventHandler {
    public void onEntryUpdated(FeedEntryUpdatedEvent in);

    public interface HasEntryUpdatedHandlers extends HasHandlers {
      public HandlerRegistration addEntryUpdatedHandler(FeedEntryUpdatedEvent.Handler handler);
    }
  }
}
