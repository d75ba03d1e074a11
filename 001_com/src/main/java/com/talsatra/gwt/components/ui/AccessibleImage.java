package com.talsatra.gwt.components.ui;

import com.google.gwt.user.client.ui.Image;

/**
 * An image that always has a text alternative (empty until set), so screen readers never read
 * its file name.
 */
public class AccessibleImage extends Image {
  public AccessibleImage() {
    super();
    setAltText("");
  }
}
