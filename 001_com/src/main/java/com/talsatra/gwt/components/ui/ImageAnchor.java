/*
 * A link whose content is an image. The image's element sits inside the anchor's element, and each
 * setter passes straight to that image or, for the title, to the anchor.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.resources.client.ImageResource;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.Image;

/**
 * A link shown as an image.
 */
public class ImageAnchor extends Anchor {
  private final Image image = new Image();

  public ImageAnchor() {
    super();
    // The image is attached in the DOM only, not as a child widget, so its element shows inside
    // the link.
    getElement().appendChild(image.getElement());
  }

  public void setImageResource(ImageResource resource) {
    image.setResource(resource);
  }

  public void setImageAltText(String altText) {
    image.setAltText(altText);
  }

  /**
   * The width is in pixels, so 24 becomes "24px".
   */
  public void setImageWidth(int width) {
    image.setWidth(width + "px");
  }

  public void setImageHeight(int height) {
    image.setHeight(height + "px");
  }

  public void setImageStyleName(String styleName) {
    image.setStyleName(styleName);
  }

  public void setAnchorTitle(String title) {
    setTitle(title);
  }
}
