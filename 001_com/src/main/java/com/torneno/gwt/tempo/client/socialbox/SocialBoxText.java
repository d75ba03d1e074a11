/*
 * Holds the localized strings for the social box as a GWT Messages interface. Each @DefaultMessage
 * is used when a locale has no translation, and @Description gives translators context. Two
 * entries use @Meaning instead, which GWT uses to tell apart messages with the same source text.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.google.gwt.i18n.client.Messages;

public interface SocialBoxText extends Messages {
  /**
   * Label placed before the recipients of a targeted message.
   */
  @Description("The recipient of a targeted message.")
  @DefaultMessage("To:")
  String to();

  @Description("ToolTip text for Participants Button.")
  @DefaultMessage("Show groups")
  String showGroups();

  @Description("ToolTip text for Participants Icon.")
  @DefaultMessage("Add participants")
  String addParticipants();

  @Description("Placeholder text for participants suggestion box.")
  @DefaultMessage("Add participants to notify")
  String addParticipantsToNotify();

  @Meaning("Placeholder for user suggestion box.")
  @DefaultMessage("Select kudos recipient")
  String searchKudosRecipients();

  @Description("Placeholder for task user suggestion box.")
  @DefaultMessage("Select task assignee")
  String searchTaskRecipients();

  @Description("Placeholder for the user or group suggestion box.")
  @DefaultMessage("Add recipients")
  String searchMessageRecipients();

  /**
   * Post, message, kudos and task each have their own placeholder, button label and tab label.
   */
  @Description("Placeholder text for the Post To Followers text area input.")
  @DefaultMessage("Type post here")
  String postEmptyText();

  @Description("The text for the button to post to followers.")
  @DefaultMessage("Post")
  String postButton();

  @Description("The tab for creating a new post")
  @DefaultMessage("Post")
  String postTab();

  @Description("Placeholder text for the Send Message text area input.")
  @DefaultMessage("Type message here")
  String messageEmptyText();

  @Description("The text for the button to Send a Message.")
  @DefaultMessage("Send Message")
  String messageButton();

  @Description("The tab for creating a new targeted message")
  @DefaultMessage("Message")
  String messageTab();

  @Description("Placeholder text for the Give Kudos text area input.")
  @DefaultMessage("Type kudos here")
  String kudosEmptyText();

  @Description("The text for the button to give someone kudos.")
  @DefaultMessage("Give Kudos")
  String kudosButton();

  @Description("The tab for giving someone kudos")
  @DefaultMessage("Kudos")
  String kudosTab();

  @Description("Placeholder text for the Send Task text area input.")
  @DefaultMessage("Type task description here")
  String taskEmptyText();

  @Description("The text for the button to send someone a task.")
  @DefaultMessage("Send Task")
  String taskButton();

  @Description("The tab for creating a new social task")
  @DefaultMessage("Task")
  String taskTab();

  /**
   * Prompts shown while the box is collapsed; one of them is for when collaboration is closed.
   */
  @Description("Placeholder text for the expanding input.")
  @DefaultMessage("Click here to post…")
  String popOutBoxEmptyText();

  @Description("Placeholder text for the expanding input when collaboration closed.")
  @DefaultMessage("Click here to send a message…")
  String popOutBoxNoCollaborationEmptyText();

  @Description("Placeholder text for the expanding task input.")
  @DefaultMessage("Click here to send a task…")
  String taskBoxEmptyText();

  /**
   * Titles for the locked and unlocked participant icons.
   */
  @Description("Title for an unlocked icon, indicating that a message is unlocked")
  @DefaultMessage("Participants may be added")
  String open();

  @Description("Title for a locked icon, indicating that a message is locked")
  @DefaultMessage("No new participants")
  String locked();

  /**
   * Title and body of the alert shown when Everyone is combined with other recipients.
   */
  @Description("Title to display when the user attempts to send a message to Everyone and others")
  @DefaultMessage("Message cannot be sent")
  String everyoneAndOthersTitle();

  @Description("Message to display when the user attempts to send a message to Everyone and others")
  @DefaultMessage("Please remove either Everyone or the other recipient(s) from the list.")
  String everyoneAndOthersMessage();

  /**
   * Strings for the comment box: optional instructions, placeholder, hover text and button.
   */
  @Description("Instructions to display below comment box when entering text is optional")
  @DefaultMessage("Type notes or instructions here (optional)")
  String commentInstructions();

  @Description("Placeholder text for empty comment boxes")
  @DefaultMessage("Add your comment here...")
  String commentEmptyText();

  @Description("Message to display when hovering a comment box")
  @DefaultMessage("Type comment here")
  String commentTitleText();

  @Description("The text for the button to post a comment")
  @DefaultMessage("Comment")
  String commentButton();

  @Description("The text for the hover text for attachment removal")
  @DefaultMessage("Remove attachment")
  String attachmentRemoveTitle();

  /**
   * The upload view shows this text through waiting() until progress or file details replace it.
   */
  @Meaning("Status message to be shown when the upload is pending")
  @DefaultMessage("Waiting to upload…")
  String pending();

  /**
   * Together, the five keywords that follow are the words that suggest a file was meant to be
   * attached.
   */
  @Description("Keyword used to determine an attachment was intended")
  @DefaultMessage("attach")
  String attachKeyword();

  @Description("Keyword used to determine an attachment was intended")
  @DefaultMessage("attachment")
  String attachmentKeyword();

  @Description("Keyword used to determine an attachment was intended")
  @DefaultMessage("attachments")
  String attachmentsKeyword();

  @Description("Keyword used to determine an attachment was intended")
  @DefaultMessage("attached")
  String attachedKeyword();

  @Description("Keyword used to determine an attachment was intended")
  @DefaultMessage("attaching")
  String attachingKeyword();

  @Description("Post confirmation button label")
  @DefaultMessage("Proceed")
  String postConfirmationButtonLabel();

  @Description("Post cancel button label")
  @DefaultMessage("Go Back")
  String postCancelButtonLabel();

  /**
   * The placeholder {0} takes the argument, so "attached" produces: You wrote "attached" but did
   * not attach any files.
   */
  @Description("Warning for possible missing attachment")
  @DefaultMessage("You wrote \"{0}\" but did not attach any files.")
  String missingAttachmentWarning(String text);
  
  /**
   * Shown when new comments have arrived; the two labels after it name the review and post-anyway
   * buttons.
   */
  @Description("Warning for an unseen comment")
  @DefaultMessage("New comments have been added. Would you like to review them before posting?")
  String unseenCommentWarning();
  
  @Description("Button label to cancel comment when there is an unseen comment")
  @DefaultMessage("Review New Comments")
  String unseenCommentWarning_cancelButtonLabel();
  
  @Description("Button label to comment anyway when there is an unseen comment")
  @DefaultMessage("Post Comment Now")
  String unseenCommentWarning_proceedButtonLabel();
}
