package com.torneno.gwt.tempo.client.resources;

import com.google.gwt.i18n.client.Messages;

/**
 * Messages interface whose implementation GWT generates; renaming a method breaks its lookup
 * unless the properties key is renamed with it.
 */
public interface TempoText extends Messages {
    /*
     * Feed Comment text
     */

    /**
     * Comment link when there is just one hidden comment
     * 
     * @return the i18ned corresponding comment text showing just one hidden comment
     */
    String showOneComment();

    /**
     * Comment link when the comments are shown to hide them
     * 
     * @return the i18ned corresponding comment text for hiding hidden comments
     */
    String hideComments();

    /**
     * When the comments are hidden to show them
     * 
     * @return the i18ned corresponding comment text for showing all comments
     */
    String showComments(int commentCount);

    /**
     * Show all comments link text after showing some of the comments
     * 
     * @return the i18ned corresponding comment text for showing all comments after already showing comments
     */
    String showAllComments(int remining);
    
    /*
     * Feed Selector text
     */
    
    /**
     * Used for displaying the applied feed to the user
     * @return the i18ned corresponding text for showing in the feed selector
     */
    String showing(String feedInfo);
    
    /*
     * Feed Error messages
     */

    /**
     * Message for saying the comment couldn't be posted
     * 
     * @return the i18ned corresponding text for saying the comment couldn't be posted
     */
    String yourCommentCouldntBePosted();

    /**
     * Prompt asking the user to try again
     * 
     * @return the i18ned corresponding text for asking the user to try again
     */
    String pleaseTryAgain();

    /**
     * Message for saying the task couldn't be approved
     * 
     * @return the i18ned corresponding text for indicating the task couldn't be approved
     */
    String errorApprovingTask();

    /**
     * Message for displaying when a search keyword wasn't found anywhere
     * 
     * @param keyword the keyword that wasn't found anywhere
     * @return the i18ned corresponding text for indicating a keyword wasn't found anywhere
     */
    String noResultsFoundFor(String keyword);

    /*
     * Social messages
     */

    /**
     * The post message prompt show in the social box for it to be refilled
     * 
     * @return the i18ned corresponding text for the post message area in tempo
     */
    String typeHereToPostNews();

    /**
     * Message when the post message has caused and error
     * 
     * @return the i18ned corresponding text for when the post box has caused an error
     */
    String yourMessageCouldntBePosted();
    
    /**
     * Message when the action cannot be initiated
     * @return the i18ned corresponding text for when an action cannot be initiated
     */
    String actionCouldNotBeInitiated();

    /**
     * Message in the empty post message content box to give the the user a hint of its
     * behavior
     * 
     * @return the i18ned corresponding text for when the post content box should be
     *         emptied
     */
    String typeMessageHere();

    /**
     * Message for the comment text content box
     * 
     * @return the i18ned corresponding text for when the comment content box should
     *         be emptied
     */
    String typeCommentHere();

    /**
     * The group name is passed in as a message argument, so translations can place it anywhere in
     * the sentence.
     */
    String securedOnlyThisGroupCanSeeThis(String systemSecurityGroupName);

    String secured();

    String hideFeedsForThisApplication();

    String expandToSeeApplicationFeeds();

    String subscribeToTheFeedForEntriesLikeThisOne(String feedName);

    String unsubscribeFrom(String name);

    String unsubscribeFromTheFeed(String itemName);

    String youHaveSubscribedToTheFeed(String name);

    String entryDetailsInvalidCaption();

    String entryDetailsInvalidMessage();

    String couldNotUnsubscribeFromFeed();

    String couldNotSubscribeToFeed();

    String feedNoLongerAvailable();
    
    String deleteThisEntry();
    
    String theEntryIsNoLongerAvailable();

    String youDontHavePermissionToComment();

    String taskNotAvailableTitle();

    String taskNotAvailableMessage();
    
    String iframeErrorText();

    String acceptTaskDialogTitle();

    String acceptTaskDialogMessage();

    String everyone();

    String taskSentSuccessfully();

    String yourTaskCouldntBeSent();

    String yourPostCouldntBeCreated();

    String yourKudosCouldntBeGiven();

    String couldNotObtainSubscriptionInfo();

    @Meaning("The title for an alert box explaining that the next form could not be displayed")
    @DefaultMessage("Could Not Display Form")
    String couldNotDisplayTitle();

    @Meaning("The message for an alert box explaining that the next form could not be displayed")
    @DefaultMessage("The form contains invalid elements")
    String couldNotDisplayMessage();
}
