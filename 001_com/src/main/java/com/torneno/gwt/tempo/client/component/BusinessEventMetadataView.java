/*
 * Event metadata row bound from its UiBinder template, adding three anchors (simpleAction,
 * moreInfo, hideInfo) that start hidden and are handed out through getters for callers to show and
 * wire. Hover and focus on the securityIcon call the inherited showHoverPanel, and mouse-out and
 * blur call hideHoverPanel. setLockTitle puts a tooltip on that same icon.
 */
package com.torneno.gwt.tempo.client.component;

import com.torneno.gwt.tempo.client.ui.ParticipantsHoverPanel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

/**
 * Metadata of a business or system event: the broadcast metadata plus the simple action link and the links that show
 * and hide the event data.
 */
public class BusinessEventMetadataView extends ParticipantsMetadataView {

  interface BusinessEventMetadataViewUiBinder extends UiBinder<Widget, BusinessEventMetadataView> {
  }

  private static BusinessEventMetadataViewUiBinder uiBinder = GWT.create(BusinessEventMetadataViewUiBinder.class);

  /**
   * Filled by createAndBindUi from template elements with the same names; each stays null until
   * the constructor's binding step.
   */
  @UiField Anchor simpleAction;
  @UiField Anchor moreInfo;
  @UiField Anchor hideInfo;

  @Inject
  public BusinessEventMetadataView(RelativeTimeFormatComponent date, ParticipantsHoverPanel hoverPanel) {
    super(date, hoverPanel);
    initWidget(uiBinder.createAndBindUi(this));
    // reset must follow binding because it touches the bound anchors; called earlier, it would hit
    // null fields.
    reset();
  }

  public Anchor getSimpleAction() {
    return simpleAction;
  }

  public Anchor getMoreInfo() {
    return moreInfo;
  }

  public Anchor getHideInfo() {
    return hideInfo;
  }

  /** Hides the simple action and the event data links until the entry shows it has them. */
  public void reset() {
    simpleAction.setVisible(false);
    moreInfo.setVisible(false);
    hideInfo.setVisible(false);
  }

  public void setLockTitle(String title) {
    // securityIcon is not declared here but reached from the superclass; the title becomes the
    // element's tooltip.
    securityIcon.setTitle(title);
  }

  @Override
  @UiHandler("securityIcon")
  public void onHoverSecurityIcon(MouseOverEvent event) {
    showHoverPanel();
  }

  @Override
  @UiHandler("securityIcon")
  public void onMouseOutSecurityIcon(MouseOutEvent event) {
    hideHoverPanel();
  }

  @Override
  @UiHandler("securityIcon")
  public void onBlurSecurityIcon(BlurEvent event) {
    // Blur hides the panel just as mouse-out does, so it does not stay open after focus leaves the
    // icon.
    hideHoverPanel();
  }

  @Override
  @UiHandler("securityIcon")
  public void onFocusSecurityIcon(FocusEvent event) {
    showHoverPanel();
  }
}
