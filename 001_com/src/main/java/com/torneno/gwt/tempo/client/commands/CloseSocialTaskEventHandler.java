/*
 * Turns a CloseSocialTaskCommand into an HTTP POST of an Atom entry, then turns the reply into a
 * CloseSocialTaskResponse. getRequestBuilder wraps the command's message in an anonymous
 * ReplyEventEntry with a social-task-closed category, serializes it together with the command id
 * through ReplyEventEntryAtomSerializer, and sets the XML as the body. createCommandResponse
 * parses the reply text into a TopEventAtomFeed, takes its first entry and pairs it with the
 * command's comments-collapsed flag.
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

public class CloseSocialTaskEventHandler extends RequestBuilderCommandEventHandler<CloseSocialTaskCommand, CloseSocialTaskResponse> {

	@Inject
	public CloseSocialTaskEventHandler(EventBus eventBus, SecurityProvider securityProvider, @Named("currentLocaleName") String localeName) {
		super(eventBus,securityProvider, localeName, CloseSocialTaskCommand.class);
	}

	@Override
	protected RequestBuilder getRequestBuilder(final CloseSocialTaskCommand command) {
		RequestBuilder builder = newRequest(RequestBuilder.POST, URL.encode(command.getPostUrl()));
		// The body is sent as an Atom entry while the Accept header asks for JSON;
		// createCommandResponse hands the reply text to TopEventAtomFeed.FACTORY.
		builder.setHeader("Content-Type", "application/atom+xml;type=entry");
		builder.setHeader("Accept","application/json");
		builder.setHeader("X-Atom-Content-Type","application/html");
		
		// Only the category and the message carry data here; every other accessor returns null,
		// false or zero, and both setters do nothing.
		ReplyEventEntry entry = new ReplyEventEntry() {
			
			@Override
			public Timestamp getPublished() {
				return null;
			}
			
			@Override
			public SafeUri getLink(Constants.LinkRel rel) {
				return null;
			}
			
			@Override
			public FeedEntryCategory getCategory() {
			    // SOCIAL_TASK_CLOSED_SYSTEM_COMMENT is the only category value this entry ever
			    // reports.
			    return FeedEntryCategory.SOCIAL_TASK_CLOSED_SYSTEM_COMMENT;
			}
			
			@Override
			public Person getAuthor() {
				return null;
			}
			
			@Override
			public SafeHtml getMessage() {
				// The command's message is the only content of the entry and is wrapped as
				// SafeHtml through SafeHTMLString.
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
			public boolean isComment() {
				return false;
			}

			@Override
			public List<Link> getAttachments() {
				return null;
			}
			
			@Override
			public int getAttachmentCount() {
				return 0;
			}
			
			@Override
			public Link getAvatar() {
				return null;
			}
			
			@Override
			public boolean isHazard() {
				return false;
			}

			@Override
			public String getParentId() {
				return null;
			}

			@Override
			public Link getRecordTagsPropertiesLink() {
				return null;
			}

			@Override
			public boolean isFavorite() {
				return false;
			}

			@Override
			public void setFavorite(boolean favorite) {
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
	    };
	    
	    // The command id goes to the serializer as a separate argument, because the entry's own
	    // getId returns null.
	    String payload = ReplyEventEntryAtomSerializer.toEntryXml(entry, command.getId());
			
		builder.setRequestData(payload);
		
		return builder;
	}

	@Override
	protected CloseSocialTaskResponse createCommandResponse(CloseSocialTaskCommand command, Response response) {
		TopEventAtomFeed atomFeed = TopEventAtomFeed.FACTORY.create(response.getText());
		// The assertion runs only when assertions are enabled. Without it, get(0) takes the first
		// entry, and it throws if the feed has no entries.
		assert atomFeed.getEntries().size() == 1;
		
		TopEventEntry feedEntry = atomFeed.getEntries().get(0);		
		// The collapsed flag comes from the command, not from the server reply.
		return new CloseSocialTaskResponse(feedEntry, command.isCommentsCollapsed());
	}
}
