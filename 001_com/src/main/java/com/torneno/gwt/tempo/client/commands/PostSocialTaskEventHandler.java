/*
 * Posts a new social task as an Atom entry to the command's post URL and turns the JSON reply into
 * a PostSocialTaskResponse. getRequestBuilder sets the same headers as a comment post, fills an
 * anonymous TopEventEntry from the command's message, category and recipient, and has a new
 * TopEventEntryAtomSerializer write it as the request body. Every other property of that entry is
 * a fixed default such as null, false or an empty collection. createCommandResponse reads the
 * reply as a feed expected to hold exactly one entry and wraps that entry.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.Person;
import com.torneno.gwt.tempo.client.model.ReplyEventEntry;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.model.TopEventEntryAtomSerializer;
import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSOImpl;
import com.torneno.gwt.ui.SafeHTMLString;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.type.system.LabelValueTable;
import com.google.common.collect.ImmutableList;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostSocialTaskEventHandler extends RequestBuilderCommandEventHandler<PostSocialTaskCommand, PostSocialTaskResponse> {

  @Inject
  public PostSocialTaskEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String currentLocaleName) {
    super(eventBus, securityProvider, currentLocaleName, PostSocialTaskCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(final PostSocialTaskCommand command) {
    String url = command.getPostUrl();
    // The URL is encoded here, so callers pass it unencoded.
    final RequestBuilder requestBuilder = newRequest(RequestBuilder.POST, URL.encode(url));
    requestBuilder.setHeader("Content-Type", "application/atom+xml;type=entry");
    requestBuilder.setHeader("Accept", "application/json");
    requestBuilder.setHeader("X-Atom-Content-Type", "application/html");
    // Built per request and bound to the command through the closure; the setters ignore their
    // argument, so each getter keeps returning the value shown in it.
    TopEventEntry entry = new TopEventEntry() {

      @Override
      public boolean isFavorite() {
        return false;
      }

      @Override
      public void setFavorite(boolean isFavorite) {
      }

      @Override
      public boolean isLocked() {
        // Reported as locked and, further down, as supporting comments, unlike the false defaults
        // used for most other flags.
        return true;
      }

      @Override
      public void setLocked(boolean isLocked) {
      }

      @Override
      public Link getClickThrough() {
        return null;
      }

      @Override
      public Timestamp getPublished() {
        return null;
      }

      @Override
      public FeedEntryCategory getCategory() {
        // Taken from the command, which fixes it to SOCIAL_TASK.
        return command.getCategory();
      }

      @Override
      public Link getAvatar() {
        return null;
      }

      @Override
      public Person getAuthor() {
        return null;
      }

      @Override
      public SafeHtml getMessage() {
        return new SafeHTMLString(command.getMessage());
      }

      @Override
      public boolean isExpandedMessageView() {
        return false;
      }

      @Override
      public String getId() {
        return null;
      }

      @Override
      public boolean isSupportsComments() {
        return true;
      }

      @Override
      public String getPostCommentUrl() {
        return "";
      }

      @Override
      public int getReplyCount() {
        return 0;
      }

      @Override
      public ArrayList<ReplyEventEntry> getReplies() {
        // A new empty list on every call, matching the reply count of zero.
        return new ArrayList<ReplyEventEntry>(0);
      }

      @Override
      public int getLastHazardIndex() {
        // -1 lies outside every index of the empty reply list returned above.
        return -1;
      }

      @Override
      public Link getApprovalLink() {
        return null;
      }

      @Override
      public Link getActionEventLink() {
        return null;
      }

      @Override
      public Link getTaskStatusLink() {
        return null;
      }

      @Override
      public Link getTaskAttributesLink() {
        return null;
      }

      @Override
      public boolean isSubscribable() {
        return false;
      }

      @Override
      public Link getUnsubscribeLink() {
        return null;
      }

      @Override
      public Link getSubscribeLink() {
        return null;
      }

      @Override
      public Long getFeedId() {
        return null;
      }

      @Override
      public String getFeedName() {
        return null;
      }

      @Override
      public Link getUnfavoriteLink() {
        return null;
      }

      @Override
      public Link getFavoriteLink() {
        return null;
      }

      @Override
      public String getOpaqueId() {
        return null;
      }

      @Override
      public boolean isSubscribed() {
        return false;
      }

      @Override
      public void setSubscribed(boolean isSubscribed) {
      }

      @Override
      public boolean isFollowed() {
        return false;
      }

      @Override
      public Link getEditLink() {
        return null;
      }

      @Override
      public ViewState getViewState() {
        return null;
      }

      @Override
      public void setViewState(ViewState viewState) {
      }

      @Override
      public LabelValueTable getEventData() {
        return null;
      }

      @Override
      public SafeUri getLink(Constants.LinkRel linkRel) {
        return null;
      }

      @Override
      public List<TempoActor> getRecipients() {
        // A blank IRI yields null rather than an empty list, so readers of recipients must handle
        // null; a set IRI yields a one-element immutable list whose actor holds only the IRI and a
        // null second value.
        if (!StringUtils.isBlank(command.getRecipientIri())) {
          TempoActor tempoUser = new TempoActor(command.getRecipientIri(), null);
          return ImmutableList.of(tempoUser);
        }
        return null;
      }

      @Override
      public AtomLinkJSOImpl getAtomLinkJso(Constants.LinkRel linkRel) {
        return null;
      }

      @Override
      public Timestamp getTaskDeadline() {
        return null;
      }

      @Override
      public boolean isTaskOverdue() {
        return false;
      }

      @Override
      public List<TempoActor> getParticipants() {
        // Unlike getRecipients and getAttachments, this returns an empty list, never null.
        return Collections.emptyList();
      }

      @Override
      public SafeUri getSuggestServletLink() {
        return null;
      }

      @Override
      public List<Link> getAttachments() {
        // Null together with a count of zero, so callers should read getAttachmentCount instead of
        // calling size on this list.
        return null;
      }

      @Override
      public int getAttachmentCount() {
        return 0;
      }

      @Override
      public Link getRecordTagsPropertiesLink() {
        return null;
      }
    };
    // A new serializer each request; its toEntryXml takes only the entry, unlike the static reply
    // serializer that comment posts call with a parent id.
    TopEventEntryAtomSerializer topEventEntryAtomSerializer = new TopEventEntryAtomSerializer();
    requestBuilder.setRequestData(topEventEntryAtomSerializer.toEntryXml(entry));
    return requestBuilder;
  }

  @Override
  protected PostSocialTaskResponse createCommandResponse(final PostSocialTaskCommand cmd, final Response response) {
    TopEventAtomFeed feed = TopEventAtomFeed.FACTORY.create(response.getText());
    // Checked only when assertions are on; otherwise an empty feed fails at get(0) and entries
    // after the first are ignored.
    assert feed.getEntries().size() == 1;
    return new PostSocialTaskResponse(feed.getEntries().get(0));
  }

}
