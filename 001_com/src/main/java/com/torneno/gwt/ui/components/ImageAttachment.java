/*
 * Shows an attached image as a UiBinder-bound thumbnail and carries the attachment's content id,
 * uploaded filename, details and link target. The widget is bound before the alt text is set,
 * because the thumbnail field exists only after binding. All metadata is fixed at construction.
 */
package com.torneno.gwt.ui.components;

import com.google.gwt.core.client.GWT;
import com.google.gwt.uibinder.client.UiBinder;
import com.google.gwt.uibinder.client.UiField;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.Image;
import com.google.gwt.user.client.ui.Widget;

/**
 * UI element for displaying an attached image.
 */
public class ImageAttachment extends Composite {

  /**
   * Public style-name constants; no code in this class applies them.
   */
  public static final String ATTACHMENT_PANEL_STYLE = "link_item";
  public static final String READ_ONLY_STYLE = "readonly";
  public static final String IMAGE_STYLE = "thumb";
  public static final String LINK_DETAILS_STYLE = "secondary";

  interface ImageAttachmentUiBinder extends UiBinder<Widget, ImageAttachment> {
  }

  private static ImageAttachmentUiBinder BINDER = GWT.create(ImageAttachmentUiBinder.class);

  @UiField
  Image thumb;

  private final String opaqueContentId;
  private final String title;
  private final String details;
  private final String href;

  public ImageAttachment(String opaqueContentId, String uploadedFilename, String details, String href) {
    initWidget(BINDER.createAndBindUi(this));
    this.opaqueContentId = opaqueContentId;
    // The uploaded filename is returned by getTitle, which overrides the widget's title lookup
    // instead of reading the element.
    this.title = uploadedFilename;
    this.details = details;
    this.href = href;

    thumb.setAltText("Image attachment");
  }

  public String getHref() {
    return href;
  }

  /**
   * URL and alt text are read from the thumbnail image, not from the constructor arguments; href
   * is stored separately.
   */
  public String getUrl() {
    return thumb.getUrl();
  }

  public String getAltText() {
    return thumb.getAltText();
  }

  public String getOpaqueContentId() {
    return opaqueContentId;
  }

  public String getDetails() {
    return details;
  }

  @Override
  public String getTitle() {
    return title;
  }
}
