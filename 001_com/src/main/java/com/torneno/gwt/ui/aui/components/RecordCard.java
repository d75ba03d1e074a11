/*
 * Follow-status card whose layout comes from UiBinder and whose breadcrumbs widget is supplied by
 * the caller. setBreadcrumb must run before init, because createAndBindUi takes provided fields as
 * they stand. init then runs the parent setup and hides the button panel until
 * setFollowInformation reports a status.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.ui.BreadcrumbsComponent;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.HasClickHandlers;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Widget;

public class RecordCard extends AbstractRecordCard implements HasClickHandlers {

  private static final RecordCardUiBinder UI_BINDER = GWT.create(RecordCardUiBinder.class);

  @UiField(provided = true)
  BreadcrumbsComponent breadcrumbs;

  @Override
  public void init() {
    initWidget(UI_BINDER.createAndBindUi(this));
    super.init();
    buttonPanel.setVisible(false);
  }

  @Override
  public void reset() {
    super.reset();
    breadcrumbs.setVisible(false);
  }

  public void setBreadcrumb(BreadcrumbsComponent breadcrumbs) {
    this.breadcrumbs = breadcrumbs;
  }

  /**
   * Removing the opposite pair of classes before adding keeps exactly one of the primary or normal
   * pairs on the button, however often the status flips. Either way the button and its panel end
   * up shown.
   */
  @Override
  public void setFollowInformation(boolean isFollowing) {
    if (isFollowing) {
      followButton.setText(TEXT.unfollow());
      followButton.removeStyleName(buttonStyles.primary());
      followButton.removeStyleName(buttonStyles.primary_button_default());
      followButton.addStyleName(buttonStyles.normal());
      followButton.addStyleName(buttonStyles.normal_button_default());
    } else {
      followButton.setText(TEXT.follow());
      followButton.removeStyleName(buttonStyles.normal());
      followButton.removeStyleName(buttonStyles.normal_button_default());
      followButton.addStyleName(buttonStyles.primary());
      followButton.addStyleName(buttonStyles.primary_button_default());
    }

    followButton.setVisible(true);
    buttonPanel.setVisible(true);
  }

  interface RecordCardUiBinder extends UiBinder<Widget, RecordCard> {}
}
