package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.dui.IsFocusable;
import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasHelpTooltip;
import com.talsatra.gwt.components.ui.FieldLayoutComponent;
import com.torneno.core.expr.portable.cdt.ImageSize;
import com.google.gwt.user.client.ui.Widget;

/**
 * Supports on-screen display of multiple image objects, either sized within the limits of the page itself or in
 * full-size in a light-box. Also offers image with link support.
 * <h3>Usage</h3>
 * <p>
 * The component is intended to be used within
 * {@link com.talsatra.gwt.components.archetype.FieldLayoutArchetype} components.
 * </p>
 *
 */
public interface ImageGalleryFieldArchetype extends FieldLayoutComponent, IsFocusable, HasHelpTooltip {

  /**
   * Set the size of images.
   *
   * @param size the image size
   */
  void setSize(ImageSize size);

  /**
   * Adds an image object.
   *
   * @param source the source of the image
   * @param altText the alternate text of the image
   * @param caption the caption of the image
   * @param backgroundColor the background color of the image
   * @return The widget containing the newly added image.
   */
  Widget addImage(String source, String altText, String caption, String backgroundColor);

  /**
   * Adds an image that can be displayed full-size in a lightbox.
   *
   * @param smallSource the (small) source of the image
   * @param fullSizeSource the (full-sized) source of the image when displayed with a lightbox
   * @param altText the alternate text of the image
   * @param caption the caption of the image
   * @param backgroundColor the background color of the image
   * @return The widget containing the newly added image.
   */
  Widget addImageWithLightbox(String smallSource, String fullSizeSource, String altText, String caption,
      String backgroundColor);

  /**
   * Add an image with a link. Selecting the image will navigate the browser to the link.
   *
   * @param smallSource the (small) source of the image
   * @param altText the alternate text of the image
   * @param caption the caption of the image
   * @param _link the image link
   * @param backgroundColor the background color of the image
   * @return The widget containing the newly added image.
   */
  Widget addImageWithLink(String smallSource, String altText, String caption, Component _link, String backgroundColor);
}
