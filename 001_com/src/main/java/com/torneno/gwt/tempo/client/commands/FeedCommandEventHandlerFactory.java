/*
 * Exposes the command handlers for feeds, one getter per handler type. They cover reading and
 * paging entries, posting comments and social tasks, approvals, participants, broadcasts,
 * subscriptions, stars, follows, deletion and user profiles.
 */
package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.tempo.client.model.FeedEntry;

public interface FeedCommandEventHandlerFactory {
	
	GetEventFeedEntryEventHandler getGetFeedEntryEventHandler();
			
    GetOlderEntriesEventHandler getGetOlderEntriesEventHandler();
    
    PostCommentEventHandler getPostCommentEventHandler();
    
    /**
     * Returns the handler that posts the closing comment of a social task, built from a
     * CloseSocialTaskCommand.
     */
    CloseSocialTaskEventHandler getCloseSocialTaskEventHandler();
    
    PostSocialTaskEventHandler getPostSocialTaskEventHandler();
    
    ApprovalEventHandler getApprovalEventHandler();
    
    PostCommentUpdateTimeEventHandler getPostCommentUpdateTimeEventHandler();
    
    AddParticipantsEventHandler getAddParticipantsEventHandler();
    
    BroadcastMessageEventHandler getBroadcastMessageEventHandler();
    
    GetBroadcastTargetsEventHandler getGetBroadcastTargetsEventHandler();
    
    SubscribeToFeedEventHandler getSubscribeToFeedEventHandler();
    
    UnsubscribeFromFeedEventHandler getUnsubscribeFromFeedEventHandler();
    
    StarEntryEventHandler getStarEntryEventHandler();
    
    UnstarEntryEventHandler getUnstarEntryEventHandler();
    
    GetSubscribedFeedsEventHandler getGetSubscribedFeedsEventHandler();
    
    GetFeedsCatalogEventHandler getGetFeedsCatalogEventHandler();
    
    /**
     * This is the only generic getter here, and it is bound to FeedEntry as its type argument.
     */
    GetFeedMetadataEventHandler<FeedEntry> getGetFeedMetadataEventHandler();
    
    GetTaskCountEventHandler getGetTaskCountEventHandler();
    
    GetActionsEventHandler getGetActionsEventHandler();
    
    GetRecordTagsPropertiesFeedEventHandler getRecordTagsPropertiesFeedEventHandler();
    
    /**
     * Returns the handler that sends a POST to follow or a DELETE to unfollow, chosen by
     * FollowType.
     */
    FollowEventHandler getFollowEventHandler();
    
	StarActionEventHandler getStarActionEventHandler();

	/**
	 * Returns the handler that sends a DELETE for an entry and accepts only status 204.
	 */
	DeleteEntryEventHandler getDeleteEntryEventHandler();
    
    GetUserProfileEventHandler getGetUserProfileEventHandler();
    
    SilentGetUserProfileEventHandler getSilentGetUserProfileEventHandler();
}
