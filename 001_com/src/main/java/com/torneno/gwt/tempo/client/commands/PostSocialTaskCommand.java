/*
 * Command carrying a social task's message, recipient IRI and post URL, answered by a
 * PostSocialTaskResponse and identified by its TYPE.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.event.shared.GwtEvent;

public class PostSocialTaskCommand extends CommandSupport<PostSocialTaskCommand, PostSocialTaskResponse> {

  private String message;
  private String recipientIri;
  private String postUrl;
  // Default the category to be SOCIAL_TASK
  private FeedEntryCategory category = FeedEntryCategory.SOCIAL_TASK;


  public static final GwtEvent.Type<CommandEventHandler<PostSocialTaskCommand>> TYPE = CommandSupport.newType();

  private PostSocialTaskCommand() {
    super(PostSocialTaskResponse.class);
  }

  /**
   * The user argument is stored as the recipient IRI; no argument is checked for null or blank
   * here.
   */
  public PostSocialTaskCommand(String message, String user, String postUrl) {
    super(PostSocialTaskResponse.class);
    this.message = message;
    this.postUrl = postUrl;
    this.recipientIri = user;
  }

  public String getRecipientIri() {
    return recipientIri;
  }

  public String getMessage() {
    return message;
  }

  public String getPostUrl() {
    return postUrl;
  }

  /**
   * Always SOCIAL_TASK, since no constructor or method assigns the field.
   */
  public FeedEntryCategory getCategory() {
    return category;
  }

  @Override
  public String toString() {
    // Only the message is included; the recipient and URL are left out.
    return "PostSocialTaskCommand [message=" + message + "]";
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<PostSocialTaskCommand>> getAssociatedType() {
    return TYPE;
  }

}
