/*
 * Shows an icon link that opens the file picker of the plugin's next upload, and a panel that
 * holds the uploader widgets. The click handler suppresses the "#" navigation and ignores clicks
 * while disabled. The tooltip is present only while enabled.
 */
package com.torneno.gwt.tempo.client.socialbox;

import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.torneno.gwt.ui.IsView;
import com.torneno.gwt.ui.aui.components.AbstractFileUpload;
import com.torneno.gwt.ui.resources.Icons;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.ImageElement;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.HasEnabled;
import com.google.gwt.user.client.ui.Widget;

public class SocialBoxFileAttachmentsView extends Composite implements IsView, HasEnabled {
  public static final String UPLOAD_LINK = "social-box-upload-link";

  interface Text extends Messages {
    @Meaning("Alt text for add attachment anchor")
    @DefaultMessage("Add attachments")
    String tooltip();
  }

  interface SocialBoxFileAttachmentsUiBinder extends UiBinder<Widget, SocialBoxFileAttachmentsView> {
  }

  /**
   * UiBinder and message implementations come from GWT deferred binding.
   */
  private static SocialBoxFileAttachmentsUiBinder BINDER = GWT.create(SocialBoxFileAttachmentsUiBinder.class);
  private static final Icons ICONS = GWT.create(Icons.class);
  private static final Text TEXT = GWT.create(Text.class);

  @UiField
  Anchor anchor;

  @UiField
  ImageElement icon;

  @UiField
  HTMLPanel panel;

  private boolean enabled = true;

  public SocialBoxFileAttachmentsView(final SocialBoxFileAttachments plugin) {
    initWidget(BINDER.createAndBindUi(this));
    // The "#" href makes the anchor a link; the click handler below prevents the navigation.
    anchor.setHref("#");
    ToolTip.tagForToolTip(anchor, TEXT.tooltip());
    anchor.addClickHandler(new ClickHandler() {
      @SuppressWarnings("synthetic-access")
      @Override
      public void onClick(ClickEvent event) {
        event.preventDefault();
        if (enabled) {
          // Uses the plugin's prepared upload, creating it if needed, to open the file picker.
          plugin.getFileUpload().clickUpload();
        }
      }
    });
    anchor.ensureDebugId(UPLOAD_LINK);
    // An empty alt keeps the icon from being read as text, since the tooltip names the action.
    icon.setAlt("");
    icon.setSrc(ICONS.fileAttachmentsPlugin().getSafeUri().asString());
    // With the width and height attributes removed, the image is not sized by them.
    icon.removeAttribute("width");
    icon.removeAttribute("height");
  }

  public void addUploader(AbstractFileUpload.CustomUploader uploader) {
    panel.add(uploader);
  }

  public void removeUploader(AbstractFileUpload.CustomUploader uploader) {
    panel.remove(uploader);
  }

  @Override
  public boolean isEnabled() {
    return this.enabled;
  }

  @Override
  public void setEnabled(boolean enabled) {
    this.enabled = enabled;

    if (enabled) {
      ToolTip.tagForToolTip(this.anchor, TEXT.tooltip());
    } else {
      ToolTip.removeToolTip(this.anchor);
    }
  }
}
