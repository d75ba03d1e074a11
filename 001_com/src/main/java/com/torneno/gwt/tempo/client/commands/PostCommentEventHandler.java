/*
 * Posts a new comment as an Atom entry to the command's post URL and turns the JSON reply into a
 * PostCommentResponse. getRequestBuilder wraps the command in an anonymous ReplyEventEntry whose
 * only values taken from the command are the message and the links, plus the fixed COMMENT
 * category. The serializer gets that entry together with the command id, which names the feed
 * entry being replied to. createCommandResponse reads the reply as a single-entry feed and pairs
 * that entry with the command's collapsed flag.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.model.Person;
import com.torneno.gwt.tempo.client.model.ReplyEventEntry;
import com.torneno.gwt.tempo.client.model.ReplyEventEntryAtomSerializer;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.ui.SafeHTMLString;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.http.client.RequestBuilder;
import com.google.gwt.http.client.Response;
import com.google.gwt.http.client.URL;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.sql.Timestamp;
import java.util.List;

public class PostCommentEventHandler extends RequestBuilderCommandEventHandler<PostCommentCommand, PostCommentResponse> {

  @Inject
  public PostCommentEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String currentLocaleName) {
    super(eventBus, securityProvider, currentLocaleName, PostCommentCommand.class);
  }

  @Override
  protected RequestBuilder getRequestBuilder(final PostCommentCommand command) {
    // The post URL is encoded here, so callers must pass it unencoded; an already encoded URL
    // would have its percent signs encoded again.
    final RequestBuilder requestBuilder = newRequest(RequestBuilder.POST, URL.encode(command.getPostUrl()));
    // The body is sent as an Atom entry while the reply is requested as JSON; X-Atom-Content-Type
    // marks the entry content as HTML.
    requestBuilder.setHeader("Content-Type", "application/atom+xml;type=entry");
    requestBuilder.setHeader("Accept", "application/json");
    requestBuilder.setHeader("X-Atom-Content-Type", "application/html");

    // Any getter not backed by the command returns null or false, and both setters ignore their
    // argument, so the entry holds no state of its own.
    ReplyEventEntry entry = new ReplyEventEntry() {
      @Override
      public boolean isFavorite() {
        return false;
      }

      @Override
      public void setFavorite(boolean isFavorite) {
      }

      @Override
      public boolean isLocked() {
        return false;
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
        // Always COMMENT, whatever the command holds.
        return FeedEntryCategory.COMMENT;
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
        // No id of its own; the parent id reaches the serializer separately as the command id.
        return null;
      }

      @Override
      public boolean isHazard() {
        return false;
      }

      @Override
      public boolean isComment() {
        return false;
      }

      @Override
      public String getParentId() {
        return null;
      }

      @Override
      public SafeUri getLink(Constants.LinkRel linkRel) {
        return null;
      }

      @Override
      public List<Link> getAttachments() {
        // Returns the command's list as is; a null list makes getAttachmentCount throw.
        return command.getLinks();
      }

      @Override
      public int getAttachmentCount() {
        return getAttachments().size();
      }

      @Override
      public Link getRecordTagsPropertiesLink() {
        return null;
      }
    };

    requestBuilder.setRequestData(ReplyEventEntryAtomSerializer.toEntryXml(entry, command.getId()));
    return requestBuilder;
  }

  @Override
  protected PostCommentResponse createCommandResponse(final PostCommentCommand command, final Response response) {
    TopEventAtomFeed feed = TopEventAtomFeed.FACTORY.create(response.getText());
    // With assertions off, an empty feed fails at get(0) instead, and any entries after the first
    // are ignored.
    assert feed.getEntries().size() == 1;
    return new PostCommentResponse(feed.getEntries().get(0), command.isCommentsCollapsed());
  }
}
