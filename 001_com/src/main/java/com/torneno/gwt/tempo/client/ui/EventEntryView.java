/*
 * Declares what a single event entry in a feed must display and accept. It adds date, category,
 * image, attachment, details-link and author-profile callout controls on top of the generic feed
 * entry view. Its Presenter merges the feed entry and avatar presenter contracts, reacts to a
 * request for details and returns the view it drives. The static ENTRY_TEXT bundle supplies the
 * localized "Sent to:" label.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.common.types.UserAboutInformation;
import com.torneno.gwt.tempo.client.component.TempoAuthor;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.tempo.common.FeedEntryCategory;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.SafeHtml;

import java.sql.Timestamp;
import java.util.List;

public interface EventEntryView extends FeedEntryView {
  /**
   * GWT.create generates the bundle when the interface is initialized, so every implementation
   * reads the same instance through this constant.
   */
  public static EntryText ENTRY_TEXT = GWT.create(EntryText.class);

  public interface EntryText extends Messages {
    @Meaning("Sent to:")
    @DefaultMessage("Sent to:")
    String sentTo();
  }

  public interface Presenter extends FeedEntryView.Presenter, AbstractAvatarView.Presenter {
    void onViewDetails();

    EventEntryView getView();
  }

  void reDisplayDate();

  void setAllowDrillIntoEntry(boolean allowDrillIntoEntry);

  void showUserProfileCallout(UserAboutInformation info);

  boolean shouldShowUserProfile();

  @Override
  void setMessage(SafeHtml html);

  void setCategory(FeedEntryCategory category);

  void setPublished(Timestamp published);

  void setImageAltText(String altText);

  void setImageClickable(boolean clickable);

  void addAttachments(List<Link> attachmentLinks);

  void addUnavailableAttachmentsMessage(int numberUnavailable);

  void setAttachmentsVisible(boolean attachmentsVisible);

  void setViewDetailsHref(String fullDetailsAddress);

  /**
   * Use this to add mouse handlers to the author component
   * These handlers allow us to display the profile callout
   */
  void addMouseHandlersToAuthor(TempoAuthor author);

  void addHoverHandlers(TempoAuthor author);

}
