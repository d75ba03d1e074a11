/*
 * Binds its UiBinder template as the widget and wires the template's securityIcon so that hovering
 * or focusing it calls the inherited showHoverPanel, while mouse-out or blur calls hideHoverPanel.
 * The date component and hover panel go to the superclass before the template is bound.
 */
package com.torneno.gwt.tempo.client.component;

import com.torneno.gwt.tempo.client.ui.ParticipantsHoverPanel;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiHandler;
import com.google.gwt.user.client.ui.Widget;
import com.google.inject.Inject;

/**
 * Metadata of a message, post or kudos: date, favorite, comment and delete links, and the participants icon whose
 * hover panel lists the participants.
 */
public class BroadcastMetadataView extends ParticipantsMetadataView {

  interface BroadcastMetadataViewUiBinder extends UiBinder<Widget, BroadcastMetadataView> {
  }

  private static BroadcastMetadataViewUiBinder uiBinder = GWT.create(BroadcastMetadataViewUiBinder.class);

  @Inject
  public BroadcastMetadataView(RelativeTimeFormatComponent date, ParticipantsHoverPanel hoverPanel) {
    super(date, hoverPanel);
    // initWidget makes the template's root the composite's widget; until it runs the view has no
    // element to show.
    initWidget(uiBinder.createAndBindUi(this));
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
    hideHoverPanel();
  }

  @Override
  @UiHandler("securityIcon")
  public void onFocusSecurityIcon(FocusEvent event) {
    // Focus shows the panel just as hovering does, so keyboard users reach it as well.
    showHoverPanel();
  }
}
