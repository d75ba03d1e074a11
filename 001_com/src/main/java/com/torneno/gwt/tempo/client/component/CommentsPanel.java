/*
 * Stacks a comments area in one FlowPanel: a hidden panel holding the show-all and hide links, the
 * comment list, and a PostMessage box built with the given event bus. Callers fill the list and
 * wire the links through the getters, while the pending-widget, presenter and enable calls pass
 * straight to the PostMessage. reset returns the panel to its empty starting state and runs once
 * from the constructor.
 */
package com.torneno.gwt.tempo.client.component;

import com.torneno.gwt.tempo.client.socialbox.PendingPostController;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxPluginType;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxPresenter;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.torneno.gwt.ui.components.TextArea;
import com.google.gwt.event.shared.EventBus;

/**
 * The comments of a feed entry: the links that show all or fewer comments, the comment list and the box that
 * posts a new comment.
 */
public class CommentsPanel extends Composite {

  private final FlowPanel showAllCommentsPanel = new FlowPanel();
  private final Anchor showAllCommentsLink = new Anchor();
  private final Anchor hideCommentsLink = new Anchor();
  private final FlowPanel comments = new FlowPanel();
  private final PostMessage postMessage;

  public CommentsPanel(EventBus eventBus) {
    // The post box needs the event bus, so it is built here rather than with the other final
    // fields.
    postMessage = new PostMessage(eventBus);
    FlowPanel panel = new FlowPanel();
    showAllCommentsPanel.add(showAllCommentsLink);
    showAllCommentsPanel.add(hideCommentsLink);
    showAllCommentsPanel.setStyleName("talsatra-feed-entry-showAllComments");
    showAllCommentsPanel.setVisible(false);
    comments.setStyleName("talsatra-feed-entry-comments");
    // The order of adding sets the order on screen: links first, then comments, then the post box.
    panel.add(showAllCommentsPanel);
    panel.add(comments);
    panel.add(postMessage);
    initWidget(panel);
    // reset also hides the post box, which the setup above leaves visible.
    reset();
  }

  public FlowPanel getComments() {
    return comments;
  }

  public FlowPanel getShowAllCommentsPanel() {
    return showAllCommentsPanel;
  }

  public Anchor getShowAllCommentsLink() {
    return showAllCommentsLink;
  }

  public Anchor getHideCommentsLink() {
    return hideCommentsLink;
  }

  public PostMessage getPostMessage() {
    return postMessage;
  }

  public TextArea getTextArea() {
    return postMessage.getTextArea();
  }

  /** Empties the comments and the post box and hides the post box until a comment is asked for. */
  public void reset() {
    comments.clear();
    // Clearing the text before hiding means a reopened box starts empty instead of showing an old
    // draft.
    postMessage.setValue("");
    postMessage.setVisible(false);
    showAllCommentsPanel.setVisible(false);
  }

  public PendingPostController addWidgetPending(IsWidget w, SocialBoxPluginType type) {
    return postMessage.addWidgetPending(w, type);
  }

  public void addWidget(IsWidget w, SocialBoxPluginType type) {
    postMessage.addWidget(w, type);
  }

  public void setPresenter(SocialBoxPresenter presenter) {
    postMessage.setPresenter(presenter);
  }

  public boolean shouldEnable() {
    return postMessage.shouldEnable();
  }
}
