/*
 * Posts a BroadcastMessageCommand as a new Atom entry and returns the entry the server sends back.
 * getRequestBuilder wraps the command in an anonymous TopEventEntry: a few getters read from the
 * command, and the rest return fixed empty values. TopEventEntryAtomSerializer then turns that
 * view into the request body. createCommandResponse parses the reply text as a TopEventAtomFeed
 * and wraps its first entry.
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
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.type.system.LabelValueTable;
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
import java.util.List;

public class BroadcastMessageEventHandler extends RequestBuilderCommandEventHandler<BroadcastMessageCommand, BroadcastMessageResponse> {
  @Inject
  public BroadcastMessageEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
    super(eventBus, securityProvider, localeName, BroadcastMessageCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(final BroadcastMessageCommand command) {

    // The URL comes straight from the command, and URL.encode escapes characters such as spaces
    // but keeps path and query separators.
    String url = command.getPostUrl();

    RequestBuilder builder = newRequest(RequestBuilder.POST, URL.encode(url));

    // The body is declared as Atom entry XML, while Accept asks for a JSON reply.
    builder.setHeader("Content-Type", "application/atom+xml;type=entry");
    builder.setHeader("Accept", "application/json");
    builder.setHeader("X-Atom-Content-Type", "application/html");

    // The anonymous entry reads category, lock flag, message, recipients, participants and
    // attachments from the captured command on each call, which is why the parameter is final.
    // Every other getter answers null, false, 0, -1 or an empty list.
    TopEventEntry entry = new TopEventEntry() {

      @Override
      public boolean isFavorite() {
        return false;
      }

      // This setter and the others below do nothing, so the entry keeps mirroring the command.
      @Override
      public void setFavorite(boolean isFavorite) {
      }

      @Override
      public boolean isLocked() {
        return command.isLocked();
      }

      @Override
      public void setLocked(boolean isLocked) {}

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
        // A new SafeHTMLString is made on each call from the command's raw message.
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

      // Comments are reported as supported even though the post-comment URL is empty and the reply
      // count is zero.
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
        // Each call returns a new empty list, so a caller that changes it does not affect later
        // calls.
        return new ArrayList<ReplyEventEntry>(0);
      }

      @Override
      public int getLastHazardIndex() {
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
      public void setSubscribed(boolean isSubscribed) {}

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
      public void setViewState(ViewState viewState) {}

      @Override
      public LabelValueTable getEventData() {
        return null;
      }

      @Override
      public SafeUri getLink(Constants.LinkRel rel) {
        return null;
      }

      // Returns the command's own list, not a copy.
      @Override
      public List<TempoActor> getRecipients() {
        return command.getRecipients();
      }

      @Override
      public AtomLinkJSOImpl getAtomLinkJso(Constants.LinkRel recipientUser) {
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

      // Returns the command's own participants list, as with recipients above.
      @Override
      public List<TempoActor> getParticipants() {
        return command.getParticipants();
      }

      @Override
      public SafeUri getSuggestServletLink() {
        return null;
      }

      @Override
      public List<Link> getAttachments()
      {
        return command.getLinks();
      }

      // Counts through getAttachments, so a command with three links gives 3; a null link list
      // throws NullPointerException here.
      @Override
      public int getAttachmentCount()
      {
        return getAttachments().size();
      }

      @Override
      public Link getRecordTagsPropertiesLink()
      {
        return null;
      }
    };

    // The serializer decides which getters end up in the XML; the anonymous entry only supplies
    // the values.
    builder.setRequestData(TopEventEntryAtomSerializer.toEntryXml(entry));

    return builder;
  }

  @Override
  protected BroadcastMessageResponse createCommandResponse(BroadcastMessageCommand command, Response response) {
    TopEventAtomFeed feed = TopEventAtomFeed.FACTORY.create(response.getText());

    // The check runs only with assertions enabled. Without them an empty feed fails at get(0), and
    // any entries after the first are ignored.
    assert(feed.getEntries().size() == 1);

    return new BroadcastMessageResponse(feed.getEntries().get(0));
  }
}
