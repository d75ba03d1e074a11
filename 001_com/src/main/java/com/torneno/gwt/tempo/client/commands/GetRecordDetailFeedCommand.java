/*
 * Describes a request for a record detail feed at a given URI. It also supplies MIME parameters
 * for the request and a flag saying whether only the feed data is wanted; a handler that checks
 * HasSilentViewtabs, such as GetFeedEventHandler, returns the feed without firing a metadata
 * response when the flag is true.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.tempo.client.model.RecordDetailFeed;
import com.torneno.gwt.ui.commands.HasMimeParameters;
import com.torneno.gwt.ui.commands.RequestBuilderCommandEventHandler;
import com.torneno.tempo.common.Constants;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class GetRecordDetailFeedCommand extends GetFeedCommandSupport<GetRecordDetailFeedCommand, GetFeedResponse<RecordDetailFeed>> implements
        RequestBuilderCommandEventHandler.SupportsCachedDatatypes, HasMimeParameters, HasSilentViewtabs {
    public static final GwtEvent.Type<CommandEventHandler<GetRecordDetailFeedCommand>> TYPE = newType();
    private final SafeUri uri;
    private final boolean hasSilentMetadata;
    /**
     * Appended to each parameter name to set that parameter to true.
     */
    private static final String TRUE = "=true";

    public GetRecordDetailFeedCommand(SafeUri uri) {
        this(uri, false);
    }

    /**
     * Constructs a command that gets a record feed
     *
     * @param uri The feed URI
     * @param hasSilentMetadata true if only the feed data is required, without firing the feed metadata for
     *            rendering the user interface.
     */
    public GetRecordDetailFeedCommand(SafeUri uri, boolean hasSilentMetadata) {
        // The URI is passed to the superclass and also kept here for getUri and toString.
        super(GetFeedResponse.class, uri);
        this.uri = uri;
        this.hasSilentMetadata = hasSilentMetadata;
    }

    public SafeUri getUri() {
        return uri;
    }

    @Override
    public String toString() {
        return "GetRecordDetailFeedCommand uri:" + uri.asString();
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<GetRecordDetailFeedCommand>> getAssociatedType() {
        return TYPE;
    }

    @Override
    public String getMimeParameter() {
        String inline = Constants.MimeParameters.INLINE_SAIL.toString() + TRUE;
        String header = Constants.MimeParameters.RECORD_HEADER.toString() + TRUE;
        // Both parameters are joined with a semicolon and space, giving a value shaped like
        // INLINE=true; HEADER=true, where each name is its constant's toString.
        return inline + "; " + header;
    }

    @Override
    public boolean hasSilentViewtabs() {
        // Exposes the constructor's hasSilentMetadata flag under the HasSilentViewtabs name; the
        // one-argument constructor sets it to false.
        return hasSilentMetadata;
    }
}
