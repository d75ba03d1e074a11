/*
 * Declares what a top-level event entry exposes. This includes comment support and replies, task,
 * subscription and favorite links, feed details, task deadline, and a per-entry ViewState.
 * ViewState holds display flags and one saved snapshot that can be restored.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSOImpl;
import com.torneno.tempo.common.Constants.LinkRel;
import com.torneno.type.system.LabelValueTable;
import com.google.gwt.safehtml.shared.SafeUri;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;

public interface TopEventEntry extends EventEntry {

  /**
   * Returned by getLastHazardIndex when no reply is a hazard.
   */
  public static final int NO_HAZARD = -1;

  public boolean isSupportsComments();

  public String getPostCommentUrl();

  public int getReplyCount();

  public ArrayList<ReplyEventEntry> getReplies();
  
  public int getLastHazardIndex();

  public Link getApprovalLink();

  public Link getActionEventLink();
  
  public List<TempoActor> getRecipients();

  public List<TempoActor> getParticipants();

  public Link getTaskStatusLink();

  public Link getTaskAttributesLink();

  public boolean isSubscribable();

  public Link getUnsubscribeLink();

  public Link getSubscribeLink();

  public Long getFeedId();

  public String getFeedName();

  public Link getUnfavoriteLink();

  public Link getFavoriteLink();

  public String getOpaqueId();

  public boolean isSubscribed();

  public void setSubscribed(boolean isSubscribed);

  public boolean isFollowed();

  public Link getEditLink();

  public ViewState getViewState();
  
  public void setViewState(ViewState viewState);

  public LabelValueTable getEventData();

  AtomLinkJSOImpl getAtomLinkJso(LinkRel rel);

  public Timestamp getTaskDeadline();

  public boolean isTaskOverdue();

  SafeUri getSuggestServletLink();

  /**
   * Per-entry UI flags. The feed passes them to a replacement entry, so the display survives a
   * refresh of that entry.
   */
  public interface ViewState {
    public boolean isEventDataCollapsed();

    public void setEventDataCollapsed(boolean eventDataCollapsed);

    public boolean isCommentsCollapsed();

    public void setCommentsCollapsed(boolean commentsCollapsed);
    
    public boolean isShownCommentExpanded();

    public void setShownCommentExpanded(boolean shownCommentExpanded);

    public String getJustPostedCommentId();

    public void setJustPostedCommentId(String justPostedCommentId);

    public String getFirstVisibleComment();

    public void setFirstVisibleComment(String firstVisibleComment);

    public String getFirstVisibleHazard();

    public void setFirstVisibleHazard(String firstVisibleHazard);

    public void setCurrentComment(String currentComment);

    public String getCurrentComment();

    public void setHideVisible(boolean hideVisible);

    public boolean isHideVisible();

    public void setPreviousViewState(ViewState previousViewState);

    public ViewState getPreviousViewState();

    /**
     * Stores a copy of the current flags for a later revertStateToPrevious.
     */
    public void saveStateToPrevious();
    
    /**
     * Restores the saved flags. In the implementation shown, the state left behind becomes the new
     * saved one, so two reverts switch back.
     */
    public void revertStateToPrevious();

    /**
     * The entry constructor sets this to true when it receives no replies.
     */
    boolean isCommentsCollapsedToZero();

    void setCommentsCollapsedToZero(boolean commentsCollapsedToZero);
  }

}
