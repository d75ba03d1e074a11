package com.torneno.gwt.ui.aui.components;

import com.talsatra.gwt.components.framework.Component;
import com.talsatra.gwt.components.framework.HasSize;
import com.google.gwt.safehtml.shared.SafeUri;

/**
 * API for defining the contents of a Sail Safe Image.
 *
 */
public interface SafeImageArchetype extends Component, HasSize {

  /**
   * Sets the source url of the image.
   *
   * @param url a SafeUri to set the image source to.
   */
  void setSource(SafeUri url);

  /**
   * Sets the alt text of the image.
   *
   * @param altText a String to set the alt text to
   */
  void setAltText(String altText);

  /**
   * Sets the caption of the image.
   *
   * @param caption the caption of the image
   */
  void setCaption(String caption);

  /**
   * Sets the background color of the image.
   *
   * @param backgroundColor the background color of the image to be specified in the format '#rrggbb' or '#rgb'.
   */
  void setBackgroundColor(String backgroundColor);

}
