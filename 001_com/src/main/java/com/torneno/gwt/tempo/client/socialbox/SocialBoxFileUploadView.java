/*
 * Shows one attachment row built by UiBinder: an icon, the file name label, a details line and a
 * remove control. The details line has two modes. waiting() gives it the waiting style and the
 * pending text, while setDetails() removes that style and writes plain text such as size or
 * progress.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.torneno.gwt.ui.aui.components.StopPropagationClickHandlerWrapper;
import com.torneno.gwt.ui.components.FileAttachment;
import com.torneno.gwt.ui.components.Paragraph;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.event.shared.HandlerRegistration;
import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.Event;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.SimplePanel;
import com.google.gwt.user.client.ui.Widget;

public class SocialBoxFileUploadView extends Composite {
  /**
   * The constructor applies this debug id to the whole composite.
   */
  public static final String DETAILS_TEXT_DEBUG_ID = "SocialBoxFileUploadView#FileUploadDetailsText";

  private static final Binder BINDER = GWT.create(Binder.class);

  /**
   * With provided = true, the binder uses these instances instead of creating its own.
   */
  @UiField(provided = true)
  final SocialBoxStyle.Resources resources = SocialBoxStyle.resources();

  @UiField(provided = true)
  final SocialBoxText text = SocialBoxStyle.text();

  @UiField
  FlowPanel panel;

  @UiField
  SimplePanel iconPanel;

  @UiField
  Image icon;

  @UiField
  FlowPanel metadataPanel;

  @UiField
  Paragraph label;

  @UiField
  Paragraph details;

  @UiField
  SimplePanel remove;

  interface Binder extends UiBinder<Widget, SocialBoxFileUploadView> {}

  public SocialBoxFileUploadView() {
    initWidget(BINDER.createAndBindUi(this));
    // Runs after binding, because the icon field is only filled in by createAndBindUi.
    setIcon(FileAttachment.ICONS.defaultAttachment());
    ensureDebugId(DETAILS_TEXT_DEBUG_ID);
  }

  public void setIcon(ImageResource resource) {
    icon.setUrl(resource.getSafeUri());
    icon.setAltText(FileAttachment.TEXT.altText());
    // Removing the width and height attributes leaves the image size to CSS.
    icon.getElement().removeAttribute("width");
    icon.getElement().removeAttribute("height");
  }

  public void setLabel(String label) {
    this.label.setText(label);
  }

  public void waiting() {
    details.addStyleName(SocialBoxStyle.css().waiting());
    details.setText(text.pending());
  }

  public void setDetails(String details) {
    // Removing the waiting style keeps a later status text from being styled as pending.
    this.details.removeStyleName(SocialBoxStyle.css().waiting());
    this.details.setText(details);
  }

  public void setRemovable(boolean removable) {
    remove.setVisible(removable);
  }

  public HandlerRegistration addRemoveClickHandler(ClickHandler handler) {
    // A SimplePanel does not listen for clicks by default, so click events must be sunk before the
    // handler can fire.
    remove.sinkEvents(Event.ONCLICK);
    return remove.addHandler(new StopPropagationClickHandlerWrapper(handler),
        ClickEvent.getType());
  }
}
