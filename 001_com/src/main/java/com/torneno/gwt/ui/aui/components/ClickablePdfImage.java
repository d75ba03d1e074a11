/*
 * PDF preview image built with an empty detached Anchor as its click target, DEFAULT size and the
 * given style. Its setImage skips the gallery and size classes that BaseImage adds.
 */
package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.tempo.ImagesIconsThumbnails;
import com.torneno.core.expr.portable.cdt.ImageSize;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.ui.Anchor;
import com.google.gwt.user.client.ui.RootPanel;

public class ClickablePdfImage extends ClickableImage {

  public ClickablePdfImage(String thumbnailSource, String downloadHref, String altText, ImagesIconsThumbnails style) {
    super(thumbnailSource, downloadHref, altText, "", new Anchor(""), ImageSize.DEFAULT, style);
  }

  /**
   * Called from the BaseImage constructor; it only attaches the image, strips its width and
   * height, and moves it into the anchor.
   */
  @Override
  public void setImage() {
    RootPanel.get().add(image);
    removeWidthHeightFromIeImageGwt();
    DOM.insertChild(getElement(), image.getElement(), 0);
  }
}
