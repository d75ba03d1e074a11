/*
 * Adapts command callbacks for GetEventFeedCommand, whose response is a GetFeedResponse of
 * TopEventAtomFeed.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.tempo.client.model.TopEventAtomFeed;

public class FeedResponseHandler extends CommandCallbackResponseHandlerAdapter<GetEventFeedCommand, GetFeedResponse<TopEventAtomFeed>> {
	
	public FeedResponseHandler(){
			// The raw class is passed because Java does not allow a generic class literal such as
			// GetFeedResponse<TopEventAtomFeed>.class.
			super(GetFeedResponse.class);
	}

}
