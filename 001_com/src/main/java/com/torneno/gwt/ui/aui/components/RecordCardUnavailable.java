/*
 * Card for a followed record that cannot be shown. It binds its layout in the constructor, fixes
 * the label to a message of its own and only ever offers Unfollow.
 */
package com.torneno.gwt.ui.aui.components;

import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.i18n.client.LocalizableResource;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.user.client.ui.Widget;

public class RecordCardUnavailable extends AbstractRecordCard implements HasClickHandlers {

  private static final RecordCardUnavailableUiBinder UI_BINDER = GWT.create(RecordCardUnavailableUiBinder.class);
  interface Text extends Messages {
    @DefaultMessage("The record may not exist or you may not have permission to view it. Unfollow it to stop seeing news related to it in your news feed.")
    @LocalizableResource.Meaning("Hover panel message for followed unavailable record")
    String label();
  }

  /**
   * Shadows the parent's TEXT, so the follow strings below must be reached through
   * AbstractRecordCard.TEXT.
   */
  private static final Text TEXT = GWT.create(Text.class);

  public RecordCardUnavailable() {
    initWidget(UI_BINDER.createAndBindUi(this));
    buttonPanel.setVisible(false);
    label.getElement().setInnerText(TEXT.label());
  }

  /**
   * When not following, nothing changes, so the button panel stays hidden as the constructor left
   * it unless an earlier call showed it.
   */
  @Override
  public void setFollowInformation(boolean isFollowing) {
    if (isFollowing) {
      followButton.setText(AbstractRecordCard.TEXT.unfollow());
      followButton.setVisible(true);
      buttonPanel.setVisible(true);
    }
  }

  @Override
  public void setLabel(String label) {
    // Suppressing label setting to enforce correct message for record card
    // unavailable.
  }

  interface RecordCardUnavailableUiBinder extends UiBinder<Widget, RecordCardUnavailable> {}
}
