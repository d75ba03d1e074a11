/*
 * Shows a security icon that switches between a participants image and a lock image, plus a hover
 * panel that lists the entry's participants and can offer a participant picker. initHoverPanel
 * stores the participants, add-button handler and API link, and showHoverPanel later uses them to
 * fill the shared ParticipantsHoverPanel and anchor it to the icon. isOpen, set through
 * setOpenEntry, decides whether the picker is offered. Subclasses implement the four icon event
 * callbacks, and getSelectedParticipants converts the panel's current selection back into actors.
 */
package com.torneno.gwt.tempo.client.component;

import com.talsatra.gwt.components.ui.AccessibleImage;
import com.torneno.gwt.tempo.client.designer.People;
import com.torneno.gwt.tempo.client.designer.PeopleParser;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.ui.ParticipantsHoverPanel;
import com.torneno.gwt.ui.components.PopupPanelFrameDecorator;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.BlurEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.dom.client.FocusEvent;
import com.google.gwt.event.dom.client.MouseOutEvent;
import com.google.gwt.event.dom.client.MouseOverEvent;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;

public abstract class ParticipantsMetadataView extends
    ReplyableMetadataView {

  public static final String METADATA_SECURITY_CLASS_NAME = "talsatra-feed-entry-metadata-Security";

  @UiField
  AccessibleImage securityIcon;

  private final ParticipantsHoverPanel hoverPanel;

  /**
   * Stays false until initHoverPanel has stored data, so showHoverPanel does nothing before then
   * and never reads null participants.
   */
  private boolean hoverPanelInitialized = false;
  private ClickHandler addButtonClickHandler;
  private List<People> participants;
  private SafeUri apiLink;
  private boolean isOpen;

  private static final IconText ICON_TEXT = GWT.create(IconText.class);

  public ParticipantsMetadataView(
      RelativeTimeFormatComponent date, ParticipantsHoverPanel hoverPanel) {
    super(date);
    Preconditions.checkNotNull(hoverPanel);
    this.hoverPanel = hoverPanel;
  }

  @Override
  protected void initWidget(Widget w) {
    super.initWidget(w);
    securityIcon.addStyleName(METADATA_SECURITY_CLASS_NAME);
    // Starts every entry in the open state, so the icon, its alt text and isOpen are all set
    // before any hover can happen.
    setOpenEntry(true);
  }

  public void setOpenEntry(boolean open) {
    securityIcon.setResource(open ? resources.participantsIcon()
        : resources.lockIcon());
    securityIcon.setAltText(open ? ICON_TEXT.openMessage()
        : ICON_TEXT.lockedMessage());
    isOpen = open;
  }

  public void initHoverPanel(List<TempoActor> participants, ClickHandler addButtonClickHandler, SafeUri apiLink) {
    // New data is accepted only while the panel has no selected participants, so a later call
    // cannot replace the data behind a selection the user is still making.
    if (hoverPanel.getSelectedParticipants().isEmpty()) {
      this.hoverPanelInitialized = true;
      // Copies the converted list into a list this view owns.
      this.participants = new ArrayList<>(PeopleParser.asPeople(participants));
      this.addButtonClickHandler = addButtonClickHandler;
      this.apiLink = apiLink;
    }
  }

  protected void showHoverPanel() {
    if (this.hoverPanelInitialized) {
      hoverPanel.reset();
      // Open with a link shows the picker and then the list; without both, an empty list shows
      // nothing. For example, a locked entry with zero participants returns here, while a locked
      // entry with two shows a read-only list.
      if (isOpen && hasApiLink()) {
        hoverPanel.showParticipantsPicker(addButtonClickHandler, apiLink.asString());
      } else if (participants.isEmpty()) {
        return;
      }

      // Passes a fresh copy each time, so the panel works on its own list rather than the stored
      // one.
      hoverPanel.showParticipants(Lists.newArrayList(participants));
      hoverPanel.showRelativeTo(new PopupPanelFrameDecorator(securityIcon));
    }
  }

  protected void hideHoverPanel() {
    // Only a visible panel is faded; a hidden one is left alone.
    if (hoverPanel != null && hoverPanel.isVisible()) {
      hoverPanel.fade();
    }
  }

  public abstract void onHoverSecurityIcon(MouseOverEvent event);

  public abstract void onMouseOutSecurityIcon(MouseOutEvent event);

  public abstract void onBlurSecurityIcon(BlurEvent event);

  public abstract void onFocusSecurityIcon(FocusEvent event);

  /**
   * Returns the participants currently selected in the hover panel.
   *
   * @return the selected participants as {@link TempoActor}s.
   */
  public List<TempoActor> getSelectedParticipants() {
    return PeopleParser.asActors(hoverPanel.getSelectedParticipants());
  }

  public boolean hasApiLink() {
    // False until initHoverPanel has run, and also when it was given a null link.
    return apiLink != null;
  }

  interface IconText extends Messages {
    @DefaultMessage("Open Message")
    @Meaning("Alternative text indicating an open post")
    String openMessage();

    @DefaultMessage("Locked Message")
    @Meaning("Alternative text for a lock icon")
    String lockedMessage();
  }
}
