package com.torneno.gwt.ui.aui.components;

import com.talsatra.css.tempo.ImagesIconsThumbnails;
import com.torneno.core.expr.portable.cdt.ImageSize;
import com.google.gwt.dom.client.Element;

/**
 * Lightbox enabling anchor for showing full-sized images in a lightbox.
 *
 *
 */
public class ImageAnchor extends BaseImage {
  private int id;
  private String galleryId;

  public ImageAnchor(String smallSource, String fullSizeSource, String altText, String caption, int id, String galleryId,
      ImageSize size, ImagesIconsThumbnails style) {
    super(fullSizeSource, smallSource, altText, caption, size, style);
    this.id = id;
    this.galleryId = galleryId;

    setupWrappingAnchor(fullSizeSource, caption);
  }

  /**
   * Turns this element into the lightbox anchor: href to the full-size image, caption as title,
   * and a rel grouping it into its gallery.
   */
  public void setupWrappingAnchor(String fullSizeSource, String caption) {
    Element anchor = getElement();
    setHref(fullSizeSource);
    // Tags the anchor with its per-gallery id, e.g. id 3 gives "[talsatraSafeImage3]".
    anchor.setAttribute("data-imgid",  "[talsatraSafeImage" + id + "]");
    anchor.setTitle(caption);
    // Anchors sharing a galleryId form one lightbox set, e.g. galleryId "x" gives
    // "lightbox[galleryx]".
    anchor.setAttribute("rel", "lightbox[gallery" + galleryId() + "]");
  }

  /**
   * @return the gallery ID that this anchor is associated with.
   */
  public String galleryId() {
    return galleryId;
  }
}
