/*
 * Wraps one top-level event entry from Atom JSON, with the replies the feed has already grouped
 * for it. The constructor reads the entry's links, categories and extensions once and stores the
 * results in fields, so the getters only return stored values. Subscribe and favorite links are
 * handed in by the feed, while unsubscribe and unfavorite links are read from the entry itself. A
 * nested view state holds per-entry UI flags and one saved snapshot that can be restored. After
 * construction the only setters are for the subscribed flag and the view state.
 */
package com.torneno.gwt.tempo.client.model;

import static com.torneno.tempo.common.Constants.Params.MAX_COMMENT_COUNT;

import com.torneno.gwt.tempo.client.model.atom.AtomCategoryJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomExtensionsJso;
import com.torneno.gwt.tempo.client.model.atom.AtomFeedCategoriesJso;
import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomLinksJso;
import com.torneno.gwt.tempo.client.model.atom.ExtensionJSO;
import com.torneno.gwt.tempo.client.model.atom.ThreadTotalExtensionJSO;
import com.torneno.gwt.ui.beans.LabelValueTableNative;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants.CategoryScheme;
import com.torneno.tempo.common.Constants.CategoryTerm;
import com.torneno.tempo.common.Constants.LinkRel;
import com.torneno.type.system.LabelValueTable;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.core.client.JsArray;
import com.google.gwt.i18n.client.DateTimeFormat;
import com.google.gwt.i18n.client.DateTimeFormat.PredefinedFormat;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.safehtml.shared.SafeUri;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TopEventAtomEntry extends EventAtomEntry implements TopEventEntry {

  /**
   * The same JSON the superclass receives, cast to a native view so links, categories and
   * extensions can be read directly.
   */
  private final TopEventAtomEntryJso topEventAtomEntryJso;

  /**
   * Sent as the value of the max comment count parameter appended to the edit link, so an edit
   * href of /entry becomes /entry?<param>=200.
   */
  private static final int MAX_COMMENTS = 200;
  /**
   * True only when the entry has a POST link with a non-blank href.
   */
  private final boolean supportsComments;
  private final String postCommentUrl;
  private final int replyCount;
  private final ArrayList<ReplyEventEntry> comments;
  /**
   * Position in comments of the last reply whose isHazard is true, or NO_HAZARD (-1) when no reply
   * is a hazard or there are no replies.
   */
  private final int lastHazardIndex;
  private final Link approvalLink;
  private final Link actionEventLink;
  private final Link taskStatusLink;
  private final Link taskAttributesLink;
  private final Link unsubscribeLink;
  private final Link subscribeLink;
  private final Link unfavoriteLink;
  private final Link favoriteLink;
  /**
   * Set once in the constructor; after that it changes only through setSubscribed.
   */
  private boolean subscribed;
  private boolean followed;
  private final Link editLink;
  /**
   * Each entry starts with default view state; the feed's onReplace passes the old entry's state
   * to a replacement entry.
   */
  private ViewState viewState = new ViewStateImpl();
  private final LabelValueTable eventData;
  /**
   * Null when the entry has no x-task-deadline extension.
   */
  private final Timestamp taskDeadline;
  private final boolean taskOverdue;
  private final String feedName;
  private List<TempoActor> recipientsLinkList;
  private List<TempoActor> participantsLinkList;

  private final Long feedId;
  private final String opaqueId;

  /**
   * Defaults have comments and event data collapsed, the shown comment not expanded and the
   * strings null. previousViewState holds the snapshot taken by saveStateToPrevious.
   */
  public class ViewStateImpl implements ViewState {
    private boolean commentsCollapsed = true;
    private boolean shownCommentExpanded = false;
    private String justPostedCommentId = null;
    private String firstVisibleComment;
    private String firstVisibleHazard;
    private boolean eventDataCollapsed = true;
    private String currentComment;
    private boolean hideVisible;
    private ViewState previousViewState;
    private boolean commentsCollapsedToZero;

    public ViewStateImpl() {
    }

    @Override
    public boolean isCommentsCollapsedToZero() {
      return commentsCollapsedToZero;
    }
    @Override
    public void setCommentsCollapsedToZero(boolean commentsCollapsedToZero) {
      this.commentsCollapsedToZero = commentsCollapsedToZero;
    }

    @Override
    public boolean isEventDataCollapsed() {
      return eventDataCollapsed;
    }

    @Override
    public void setEventDataCollapsed(boolean eventDataCollapsed) {
      this.eventDataCollapsed = eventDataCollapsed;
    }

    @Override
    public boolean isCommentsCollapsed() {
      return commentsCollapsed;
    }

    @Override
    public void setCommentsCollapsed(boolean commentsCollapsed) {
      this.commentsCollapsed = commentsCollapsed;
    }

    @Override
    public boolean isShownCommentExpanded() {
      return shownCommentExpanded;
    }

    @Override
    public void setShownCommentExpanded(boolean isExpanded) {
      shownCommentExpanded = isExpanded;
    }

    @Override
    public String getJustPostedCommentId() {
      return justPostedCommentId;
    }

    @Override
    public void setJustPostedCommentId(String id) {
      justPostedCommentId = id;
    }

    @Override
    public String getFirstVisibleComment() {
      return firstVisibleComment;
    }

    @Override
    public void setFirstVisibleComment(String firstVisibleComment) {
      this.firstVisibleComment = firstVisibleComment;
    }

    @Override
    public String getFirstVisibleHazard() {
      return firstVisibleHazard;
    }

    @Override
    public void setFirstVisibleHazard(String firstVisibleHazard) {
      this.firstVisibleHazard = firstVisibleHazard;
    }

    @Override
    public void setCurrentComment(String currentComment) {
      this.currentComment = currentComment;
    }

    @Override
    public String getCurrentComment() {
      return currentComment;
    }

    @Override
    public void setHideVisible(boolean hideVisible){
      this.hideVisible = hideVisible;
    }

    @Override
    public boolean isHideVisible(){
      return  hideVisible;
    }

    @Override
    public ViewState getPreviousViewState() {
      return previousViewState;
    }

    @Override
    public void setPreviousViewState(ViewState previousViewState) {
      this.previousViewState = previousViewState;
    }

    @Override
    public void saveStateToPrevious() {
      // The copy is made through the copy constructor, so later changes to this state do not reach
      // the snapshot; all copied fields are booleans, strings or a reference.
      previousViewState = new ViewStateImpl(this);
      // Clean up by nulling the next previous to the previous for garbage collection.
      previousViewState.setPreviousViewState(null);
    }

    @Override
    public void revertStateToPrevious() {
      // Does nothing when no state has been saved.
      if (previousViewState != null) {
        ViewState stateToReturnTo = previousViewState;
        // The state being left becomes the new previous, so a second revert switches back.
        // Example: save with comments collapsed, expand them, revert collapses them, revert again
        // expands them.
        previousViewState = new ViewStateImpl(this);
        // previousViewState is not taken from the snapshot; it keeps the copy made on the line
        // above.
        commentsCollapsed = stateToReturnTo.isCommentsCollapsed();
        shownCommentExpanded = stateToReturnTo.isShownCommentExpanded();
        justPostedCommentId = stateToReturnTo.getJustPostedCommentId();
        firstVisibleComment = stateToReturnTo.getFirstVisibleComment();
        firstVisibleHazard = stateToReturnTo.getFirstVisibleHazard();
        eventDataCollapsed = stateToReturnTo.isEventDataCollapsed();
        currentComment = stateToReturnTo.getCurrentComment();
        hideVisible = stateToReturnTo.isHideVisible();
        commentsCollapsedToZero = stateToReturnTo.isCommentsCollapsedToZero();
      }
    }

    /**
     * Copies every field, including the previous link. A null source leaves the field-initializer
     * defaults.
     */
    public ViewStateImpl(ViewState incomingState) {
      if (incomingState != null) {
        commentsCollapsed = incomingState.isCommentsCollapsed();
        shownCommentExpanded = incomingState.isShownCommentExpanded();
        justPostedCommentId = incomingState.getJustPostedCommentId();
        firstVisibleComment = incomingState.getFirstVisibleComment();
        firstVisibleHazard = incomingState.getFirstVisibleHazard();
        eventDataCollapsed = incomingState.isEventDataCollapsed();
        currentComment = incomingState.getCurrentComment();
        hideVisible = incomingState.isHideVisible();
        previousViewState = incomingState.getPreviousViewState();
        commentsCollapsedToZero = incomingState.isCommentsCollapsedToZero();
      }
    }
  }

  /**
   * Native overlay on the entry JSON. Each accessor returns the raw property, so tr_subscribed
   * comes back as a Boolean that can be null.
   */
  static class TopEventAtomEntryJso extends JavaScriptObject {
    protected TopEventAtomEntryJso() {
    }

    private native AtomLinksJso getLinks() /*-{
      return this.links;
    }-*/;

    private native AtomFeedCategoriesJso getCategories() /*-{
      return this.categories;
    }-*/;

    private native AtomExtensionsJso getExtensions() /*-{
      return this.extensions;
    }-*/;

    private native Boolean isSubscribed() /*-{
      return this.tr_subscribed;
    }-*/;
  }

  /**
   * The superclass must parse the JSON before the cast below. The feed-supplied subscribeLink and
   * favoriteLink are stored as given.
   */
  protected TopEventAtomEntry(JSONObject atomEntry, ArrayList<ReplyEventEntry> replies, Link subscribeLink, Link favoriteLink) {
    super(atomEntry);
    this.topEventAtomEntryJso = atomEntry.getJavaScriptObject().cast();

    // The POST link's href is where comments are posted. A missing link or blank href turns
    // comment support off.
    AtomLinkJSO postLink = topEventAtomEntryJso.getLinks().getFirstLinkByRel(LinkRel.POST);
    this.postCommentUrl = postLink != null ? postLink.getHref() : null;
    this.supportsComments = !StringUtils.isBlank(this.postCommentUrl);

    int tempLastHazardIndex = NO_HAZARD;
    // Replies are copied into a new list, and the loop keeps the last hazard index. Example:
    // replies [comment, hazard, comment, hazard] give 3.
    if (replies != null && !replies.isEmpty()) {
      this.comments = new ArrayList<ReplyEventEntry>(replies);
      int i = 0;
      for (ReplyEventEntry reply : replies) {
        if (reply.isHazard()) {
          tempLastHazardIndex = i;
        }

        i++;
      }
    } else {
      // With no replies the list is empty, and the view state starts collapsed to zero.
      this.comments = new ArrayList<ReplyEventEntry>(0);
      viewState.setCommentsCollapsedToZero(true);
    }

    this.lastHazardIndex = tempLastHazardIndex;

    this.approvalLink = createLink(topEventAtomEntryJso.getLinks().getFirstLinkByRel(LinkRel.APPROVE_TASK));

    AtomCategoryJSO feed = topEventAtomEntryJso.getCategories().getFirstCategoryByScheme(CategoryScheme.FEED);
    // The FEED category term must be a decimal number, or Long.valueOf throws. With no such
    // category, feedId and feedName are both null, which makes isSubscribable false.
    this.feedId = feed != null? Long.valueOf(feed.getTerm()) : null;
    this.feedName = feed != null? feed.getLabel() : null;
    this.unsubscribeLink = createLink(topEventAtomEntryJso.getLinks().getFirstLinkByRel(LinkRel.UNSUBSCRIBE));
    this.actionEventLink = createLink(topEventAtomEntryJso.getLinks().getFirstLinkByRel(LinkRel.TAKE_ACTION));
    Link edit = createLink(topEventAtomEntryJso.getLinks().getFirstLinkByRel(LinkRel.EDIT));
    // Example: an edit href of /e/7 becomes /e/7?<param>=200. No edit link leaves editLink null.
    this.editLink = edit != null? new Link(edit.getTitle(), edit.getHref() + "?" + MAX_COMMENT_COUNT.getParam() + "=" + MAX_COMMENTS) : null;
    // Each list holds the group and user links returned for its pair of rels.
    this.recipientsLinkList =  makeRecipientList(LinkRel.RECIPIENT_USER, LinkRel.RECIPIENT_GROUP);
    this.participantsLinkList = makeRecipientList(LinkRel.PARTICIPANT_USER, LinkRel.PARTICIPANT_GROUP);

    // The reply count comes from the thr:total extension, not from the number of replies passed
    // in. It is 0 when the extension is absent.
    ThreadTotalExtensionJSO tte = (ThreadTotalExtensionJSO) topEventAtomEntryJso.getExtensions().getFirstExtension("thr:total");
    this.replyCount = tte != null ? tte.getTotal() : 0;

    // The tr_subscribed property wins when present. Only when it is absent does the SUBSCRIBED
    // term in the GENERAL scheme decide.
    this.subscribed = topEventAtomEntryJso.isSubscribed() == null
        ? topEventAtomEntryJso.getCategories().containsCategory(CategoryScheme.GENERAL, CategoryTerm.SUBSCRIBED)
        : topEventAtomEntryJso.isSubscribed().booleanValue();
    this.subscribeLink = subscribeLink;
    // Null when no extension is a LabelValueTable.
    this.eventData = getEventData(topEventAtomEntryJso.getExtensions());

    this.favoriteLink = favoriteLink;
    this.unfavoriteLink = createLink(topEventAtomEntryJso.getLinks().getFirstLinkByRel(LinkRel.UNFAVORITE));

    // Read once here; nothing in this class changes it later.
    this.followed = topEventAtomEntryJso.getCategories().containsCategory(CategoryScheme.GENERAL, CategoryTerm.FOLLOWED);

    this.taskStatusLink = createLink(topEventAtomEntryJso.getLinks().getFirstLinkByRel(LinkRel.TASK_STATUS));
    this.taskAttributesLink = createLink(topEventAtomEntryJso.getLinks().getFirstLinkByRel(LinkRel.TASK_ATTRIBUTES));

    ExtensionJSO taskDeadlineExtension = topEventAtomEntryJso.getExtensions().getFirstExtension("x-task-deadline");
    if (taskDeadlineExtension != null) {
      String extensionDate = taskDeadlineExtension.getValueAsString();
      // The Z suffix is rewritten as +0000 so the ISO 8601 format reads it as a zero offset. A
      // value the format cannot parse makes the constructor throw.
      if (extensionDate.endsWith("Z")) {
        extensionDate = extensionDate.replace("Z", "+0000");
      }

      Date parsedDate = DateTimeFormat.getFormat(PredefinedFormat.ISO_8601).parse(extensionDate);
      this.taskDeadline = new Timestamp(parsedDate.getTime());
    } else {
      this.taskDeadline = null;
    }

    ExtensionJSO taskDeadlineOverdueExtension = topEventAtomEntryJso.getExtensions().getFirstExtension("x-task-deadline-overdue");
    // Boolean.valueOf is true only for "true" in any letter case. Any other value, or a missing
    // extension, gives false.
    this.taskOverdue = taskDeadlineOverdueExtension == null ? false : Boolean.valueOf(taskDeadlineOverdueExtension.getValueAsString()).booleanValue();

    ExtensionJSO opaqueIdExtension = topEventAtomEntryJso.getExtensions().getFirstExtension("x-opaque-id");
    // Null when the entry has no x-opaque-id extension.
    this.opaqueId = opaqueIdExtension == null ? null : opaqueIdExtension.getValueAsString();
  }

  /**
   * Keeps the title and href. A null input returns null, which is why each optional link field is
   * null when its rel is missing.
   */
  public static Link createLink(AtomLinkJSO atomLink) {
    return atomLink == null ? null : new Link(atomLink.getTitle(), atomLink.getHref());
  }
  
  /**
   * Builds one TempoActor per link that getLinkStartingWithRel returns for the group rel and the
   * user rel. The result is a new list, empty when no link matches.
   */
  private List<TempoActor> makeRecipientList(LinkRel userRel, LinkRel groupRel) {
    ArrayList<TempoActor> finalList = new ArrayList<TempoActor>();
    List<AtomLinkJSO> groupsAndUsers = topEventAtomEntryJso.getLinks().getLinkStartingWithRel
        (groupRel.toString(), userRel.toString());
    
    for (AtomLinkJSO groupOrUser : groupsAndUsers) {
      TempoActor r = new TempoActor(groupOrUser);
      finalList.add(r); 
    }
    
    return finalList;
  }

  @Override
  public boolean isSupportsComments() {
    return supportsComments;
  }
  
  @Override
  public String getPostCommentUrl() {
    return postCommentUrl;
  }
  
  @Override
  public int getReplyCount() {
    return replyCount;
  }
  
  /**
   * Returns the stored list itself, not a copy, so changes a caller makes show up in this entry.
   */
  @Override
  public ArrayList<ReplyEventEntry> getReplies() {
    return comments;
  }

  @Override
  public int getLastHazardIndex() {
    return lastHazardIndex;
  }

  @Override
  public Link getApprovalLink() {
    return approvalLink;
  }

  @Override
  public Link getActionEventLink() {
    return actionEventLink;
  }

  @Override
  public List<TempoActor> getRecipients() {
    return this.recipientsLinkList;
  }

  @Override
  public Link getTaskStatusLink() {
    return taskStatusLink;
  }
  
  @Override
  public Link getTaskAttributesLink() {
    return taskAttributesLink;
  }
  
  /**
   * Needs both a feed category on the entry and an entry category that supports subscription.
   */
  @Override
  public boolean isSubscribable() {
    return feedId != null && getCategory().isSupportsSubscription();
  }
  
  @Override
  public Link getUnsubscribeLink() {
    return unsubscribeLink;
  }
  
  @Override
  public Link getSubscribeLink() {
    return subscribeLink;
  }
  
  @Override
  public Long getFeedId() {
    return feedId;
  }

  @Override
  public String getFeedName() {
    return feedName;
  }

  @Override
  public Link getUnfavoriteLink() {
    return unfavoriteLink;
  }
  
  @Override
  public Link getFavoriteLink() {
    return favoriteLink;
  }
  
  @Override
  public String getOpaqueId() {
    return opaqueId;
  }
  
  @Override
  public boolean isSubscribed() {
    return subscribed;
  }

  @Override
  public void setSubscribed(boolean subscribed) {
    this.subscribed = subscribed;
  }

  @Override
  public boolean isFollowed() {
    return followed;
  }

  @Override
  public Link getEditLink() {
    return editLink;
  }

  @Override
  public ViewState getViewState() {
    return viewState;
  }
  
  @Override
  public void setViewState(ViewState viewState) {
    this.viewState = viewState;
  }
  
  @Override
  public LabelValueTable getEventData() {
    return eventData;
  }

  @Override
  public Timestamp getTaskDeadline() {
    return taskDeadline;
  }

  @Override
  public boolean isTaskOverdue() {
    return taskOverdue;
  }

  /**
   * Scans in order and returns the first extension whose name's last colon-separated part is
   * LabelValueTable. For example, x:LabelValueTable and LabelValueTable both match. It returns
   * null for a null or empty array or when nothing matches.
   */
  private static LabelValueTable getEventData(JsArray<ExtensionJSO> extensions) {
    if (extensions == null || extensions.length() == 0) {
      return null;
    }

    for (int i = 0; i < extensions.length(); i++) {
      ExtensionJSO e = extensions.get(i);
      String[] name = e.getName().split(":");
      if ("LabelValueTable".equals(name[name.length - 1])) {
        return ((LabelValueTableNative) e.cast()).asLabelValueTable();
      }
    }

    return null;
  }

  @Override
  public List<TempoActor> getParticipants() {
    return participantsLinkList;
  }

  /**
   * Looked up through the inherited getLink on each call, not stored at construction.
   */
  @Override
  public SafeUri getSuggestServletLink() {
    return this.getLink(LinkRel.SUGGESTED_RECIPIENTS);
  }
}
