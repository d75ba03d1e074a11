package com.torneno.gwt.tempo.client.designer.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.common.base.Preconditions;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.http.client.URL;

public class GetSuggestItemsCommand extends CommandSupport<GetSuggestItemsCommand, GetSuggestItemsResponse> {

  public static final GwtEvent.Type<CommandEventHandler<GetSuggestItemsCommand>> TYPE = newType();

  private final String suggestLink;
  private final String query;

  /**
   * Both the link and the query must be non-null; an empty query is allowed.
   */
  public GetSuggestItemsCommand(String suggestLink, String query) {
    super(GetSuggestItemsResponse.class);
    this.suggestLink = Preconditions.checkNotNull(suggestLink);
    this.query = Preconditions.checkNotNull(query);
  }

  public String getHref() {
    // The query is encoded as one query-string value and appended, so the link must already end
    // where the query belongs, for example with "q=".
    return URL.encode(suggestLink) + URL.encodeQueryString(query);
  }

  @Override
  public GwtEvent.Type<CommandEventHandler<GetSuggestItemsCommand>> getAssociatedType() {
    return TYPE;
  }
}
