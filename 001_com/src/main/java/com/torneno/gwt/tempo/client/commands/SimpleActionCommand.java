/*
 * Command that posts a plain-text action message for a feed entry, keeping the entry so the
 * handler can find its action link and later reload it with the same comment collapse state.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.google.gwt.event.shared.GwtEvent;

public class SimpleActionCommand extends CommandSupport<SimpleActionCommand, SimpleActionResponse> {
  public static final GwtEvent.Type<CommandEventHandler<SimpleActionCommand>> TYPE = newType();
  private String id;
  private String message;
  private boolean commentsCollapsed;
  private TopEventEntry entry;
  
  /**
   * Leaves every field at its default value; being private, only this class can call it.
   */
  private SimpleActionCommand() {
    super(SimpleActionResponse.class);
  }
  
  /**
   * The entry must carry an action event link, since the handler posts to it; the handler in this
   * package does not read id.
   */
  public SimpleActionCommand(String id, String message, boolean commentsCollapsed, TopEventEntry entry) {
    super(SimpleActionResponse.class);
    this.id = id;
    this.message = message;
    this.commentsCollapsed = commentsCollapsed;
    this.entry = entry;
  }

  public TopEventEntry getFeedEntry() {
    return entry;
  }

  public String getId() {
    return id;
  }

  public String getMessage() {
    return message;
  }

  public boolean isCommentsCollapsed() {
    return commentsCollapsed;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("SimpleActionCommand [id=");
    sb.append(id);
    sb.append("]");
    sb.append(" [message=");
    sb.append(message);
    sb.append("]");
    sb.append(" [commentsCollapsed=");
    sb.append(commentsCollapsed);
    sb.append("]");
    return sb.toString();
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<SimpleActionCommand>> getAssociatedType() {
    return TYPE;
  }
}
