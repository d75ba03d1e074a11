/*
 * Declares what a view for a single record entry must accept: title, message, icon, avatar with
 * profile and record links, record type, timestamp, link target and a user profile callout.
 * ImplementedBy makes Guice use RecordEntryViewImpl when no explicit binding exists.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.common.types.UserAboutInformation;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.ui.IsView;
import com.torneno.record.data.ListViewItemCategory;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.inject.ImplementedBy;

import java.sql.Timestamp;

@ImplementedBy(RecordEntryViewImpl.class)
public interface RecordEntryView extends IsView, EntryWithValidation {
  void setPresenter(Presenter presenter);

  @Override
  void setMessage(SafeHtml message);

  void setEntryTitle(String title);

  void setIcon(Link iconLink);

  void setAvatar(Link avatarLink, SafeUri profileUri, SafeUri recordUri);

  void setType(ListViewItemCategory recordType);

  void showUserProfileCallout(UserAboutInformation userAboutInformation);

  void setImageClickable(boolean imageClickable);

  void setTimestamp(Timestamp time);

  void setHref(SafeUri href);

  /**
   * Combines the avatar callbacks with the entry presenter contract typed to this view, and adds
   * the title click.
   */
  interface Presenter extends AbstractAvatarView.Presenter, EntryWithValidation.Presenter<RecordEntryView> {
    void onTitleClick();
  }
}
