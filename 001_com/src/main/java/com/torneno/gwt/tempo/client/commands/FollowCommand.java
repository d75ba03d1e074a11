/*
 * Requests following or unfollowing a target. It holds the follow URI and a FollowType, and
 * FollowEventHandler sends a POST for FOLLOW and a DELETE otherwise. FollowResponse keeps the same
 * URI so that replies can be matched to requests.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.google.gwt.event.shared.GwtEvent;
import com.google.gwt.safehtml.shared.SafeUri;

public class FollowCommand extends CommandSupport<FollowCommand, FollowResponse> {
	
	public static final GwtEvent.Type<CommandEventHandler<FollowCommand>> TYPE = newType();

	private final SafeUri followUri;
	private final FollowType type;
	
	public FollowCommand(SafeUri followLink, FollowType type) {
		super(FollowResponse.class);

		this.followUri = followLink;
		this.type = type;
	}
	
	public SafeUri getHref() {
		return this.followUri;
	}
	
	public FollowType getType(){
		return this.type;
	}
	
    @Override
    public GwtEvent.Type<CommandEventHandler<FollowCommand>> getAssociatedType() {
        return TYPE;
    }
    
    /**
     * Only FOLLOW maps to POST; UNFOLLOW gives a DELETE.
     */
    public static enum FollowType {
    	FOLLOW,
    	UNFOLLOW
    }

}
