/*
 * Holds what is needed to post a new message entry: text, participants, recipients, target URL,
 * category, lock flag and attached links. BroadcastMessageEventHandler reads these through the
 * getters into an Atom entry, and TYPE routes the command on the event bus.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

public class BroadcastMessageCommand
extends
CommandSupport<BroadcastMessageCommand, BroadcastMessageResponse> {

  private String message;

  /**
   * Recipients and participants are kept as separate lists, each stored as the reference passed
   * in.
   */
  private List<TempoActor> recipients;

  /**
   * A plain string that the handler URL-encodes before posting to it.
   */
  private String postUrl;

  private FeedEntryCategory category;

  private boolean isLocked;

  private List<TempoActor> participants;

  /**
   * Serves as the entry's attachments in the handler, where its size becomes the attachment count,
   * so a null list fails there.
   */
  private List<Link> links;

  @SuppressWarnings("unused")
  private BroadcastMessageCommand(){
    super(BroadcastMessageResponse.class);
  }

 public BroadcastMessageCommand(String message, List<TempoActor> participants,
      List<TempoActor> recipients, String postUrl, FeedEntryCategory category, boolean isLocked, List<Link> links) {
    super(BroadcastMessageResponse.class);
    this.message = message;
    this.recipients = recipients;
    this.participants = participants;
    this.postUrl = postUrl;
    this.category = category;
    this.isLocked = isLocked;
    this.links = links;
  }

  public List<TempoActor> getRecipients() {
    return recipients;
  }

  public List<TempoActor> getParticipants() {
    return participants;
  }

  public String getMessage() {
    return message;
  }

  public String getPostUrl() {
    return postUrl;
  }

  public FeedEntryCategory getCategory() {
    return category;
  }

  public boolean isLocked() {
    return isLocked;
  }

  /**
   * Shows only the message text.
   */
  @Override
  public String toString() {
    return "BroadcastMessageCommand [message=" + message + "]";
  }

  /**
   * Declared after the instance members, but as a static final it is set when the class loads,
   * before any getAssociatedType call.
   */
  public static final GwtEvent.Type<CommandEventHandler<BroadcastMessageCommand>> TYPE = newType();

  @Override
  public GwtEvent.Type<CommandEventHandler<BroadcastMessageCommand>> getAssociatedType() {
    return TYPE;
  }

  public List<Link> getLinks() { return links; }

}
