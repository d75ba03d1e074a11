/*
 * View contract for business event entries that combines replies, security, subscription, a simple
 * action and participant tagging. It also exposes more-info and hide-info buttons and a data
 * panel, and it shows a label-value table of event data. It sets the feed name, the recipients
 * text and a flag for group-targeted entries with a link, and its presenter adds onShowMoreInfo.
 */
package com.torneno.gwt.tempo.client.ui;

import com.torneno.gwt.ui.Button;
import com.torneno.gwt.ui.aui.components.HasVisibility;
import com.torneno.type.system.LabelValueTable;
import com.google.inject.ImplementedBy;

@ImplementedBy(BusinessFeedEntryViewImpl.class)
public interface BusinessFeedEntryView extends ReplyableFeedEntryView, SecuredFeedEntryView, SubscribeableFeedEntryView, ActionableFeedEntryView, ParticipantsTaggable
{
  public interface Presenter extends ReplyableFeedEntryView.Presenter, SubscribeableFeedEntryView.Presenter, ActionableFeedEntryView.Presenter
  {
    void onShowMoreInfo(boolean show);
  }

  void setPresenter(BusinessFeedEntryView.Presenter presenter);
  Button getMoreInfo();
  Button getHideInfo();
  HasVisibility getDataViewPanel();
  void setEventData(final LabelValueTable data);
  void setFeedName(final String name);
  void setRecipientsList(String recipients);
  void setIsTargetedToGroupAndHasLink(boolean targetedAndHasLink);
}
