package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.Link;
import com.google.gwt.event.shared.GwtEvent;

import java.util.List;

/**
 * Command that posts a comment as a reply to a feed entry.
 */
public class PostCommentCommand extends CommandSupport<PostCommentCommand, PostCommentResponse> {

  public static final GwtEvent.Type<CommandEventHandler<PostCommentCommand>> TYPE = CommandSupport.newType();

  private String id;
  private String message;
  private boolean commentsCollapsed;
  private String postUrl;
  private List<Link> links;

  /**
   * No-argument constructor that only sets the response class.
   */
  private PostCommentCommand() {
    super(PostCommentResponse.class);
  }

  /**
   *
   * @param id the id of the feed entry this comment should be posted as a reply to.
   * @param commentsCollapsed whether or not the comments area should be collapsed
   */
  public PostCommentCommand(final String id, final String message, final boolean commentsCollapsed, final String postUrl, final List<Link> links) {
    super(PostCommentResponse.class);
    this.id = id;
    this.message = message;
    this.commentsCollapsed = commentsCollapsed;
    this.postUrl = postUrl;
    this.links = links;
  }

  public String getPostUrl() {
    return postUrl;
  }

  /**
   *
   * @return the id of the feed entry this comment should be posted as a reply to.
   */
  public String getId() {
    return id;
  }

  public List<Link> getLinks() {
    return links;
  }

  public String getMessage() {
    return message;
  }

  public boolean isCommentsCollapsed() {
    return commentsCollapsed;
  }

  @Override
  public String toString() {
    // Leaves out postUrl and links.
    return "PostCommentCommand [id=" + id + "] [message=" + message + "] [commentsCollapsed=" + commentsCollapsed + "]";
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<PostCommentCommand>> getAssociatedType() {
    return TYPE;
  }
}
