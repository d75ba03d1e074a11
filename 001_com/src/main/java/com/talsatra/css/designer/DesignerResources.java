/*
 * Image bundle for the interface designer, built once by GWT.create, holding the down-arrow image.
 */
package com.talsatra.css.designer;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

/**
 * Images of the interface designer.
 */
public interface DesignerResources extends ClientBundle {
  /**
   * A single shared bundle, despite the name: it carries an image only, no style sheet.
   */
  DesignerResources SAIL_DESIGNER_CSS = GWT.create(DesignerResources.class);

  @Source("downArrow.png")
  ImageResource downArrow();
}
