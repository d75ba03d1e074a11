package com.torneno.gwt.tempo.client.ui;

import com.talsatra.gwt.components.ui.suggest.RecordPickerItem;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.socialbox.CommentPostRequestBuilder;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxFileAttachments;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxFileUpload;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxPresenter;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxView;
import com.torneno.gwt.ui.components.Recyclable;
import com.torneno.gwt.utils.Lambda;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Rendered feed entry types that implement this interface are of a type where the entry can be commented on
 * 
 */
public interface ReplyableFeedEntryView extends EventEntryView, FavoriteFeedEntryView, SocialBoxView<CommentPostRequestBuilder>, Recyclable {

  /**
   * Feed entry view that can also be commented on, favorited, deleted, tagged with records and
   * given attachments.
   */
  void setComment(String comment);

  void setCommentMaxLength(int postCommentMaxLength);

  void setPostCommentVisible(boolean visible);

  void setPostCommentEnabled(boolean enabled);

  void setShowAllCommentPanelVisible(boolean visible);

  void setHideCommentsLinkVisible(boolean visible);

  void setShowAllCommentsLinkVisible(boolean visible);

  void setShowAllCommentsPanelVisible(boolean visible);

  void setHideCommentsLinkText(String text);

  void setShowAllCommentsLinkText(String text);

  void clearComments();

  void addComment(CommentFeedEntryView comment);

  void setDeleteVisibility(boolean showDelete);

  /**
   * Called before setRecordTags so the view can prepare for tags that arrive later.
   */
  void expectRecordTags();

  void setRecordTags(List<RecordPickerItem> recordTags);

  /**
   * Cancels attachment uploads that are still running, for example before the view is recycled.
   */
  void abortAllAttachmentUploads();

  SocialBoxFileAttachments getAttachmentsPlugin();

  void addFileUploads(List<SocialBoxFileUpload> oneTimeUploads);

  /**
   * entryProvider supplies the current entry and updateEntry applies the change when comments are
   * updated.
   */
  void configureCommentUpdating(Callable<TopEventEntry> entryProvider, Lambda<TopEventEntry, ?> updateEntry);

  interface Presenter extends EventEntryView.Presenter, FavoriteFeedEntryView.Presenter, DeleteableEntryView.Presenter, SocialBoxPresenter {

    /**
     * The user has clicked the link to show comments on this feed entry
     */
    void onShowAllComments(String turnId);

    /**
     * The user has clicked the link to hide comments on this feed entry
     */
    void onHideComments(String turnId);

    /**
     * The user focused or unfocused the post comment textarea
     * 
     * @param hasFocus whether the textarea has focus
     */
    void onPostCommentBlur(boolean hasFocus);
  }
}
