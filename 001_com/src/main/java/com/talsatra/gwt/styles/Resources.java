/*
 * GWT bundles the two named CSS files, exposing each through its CssResource interface.
 */
package com.talsatra.gwt.styles;

import com.google.gwt.resources.client.ClientBundle;

/**
 * The toolkit's shared style sheets.
 */
public interface Resources extends ClientBundle {
  @Source("Styling.css")
  Styling styling();

  @Source("FormStyling.css")
  FormStyling form();
}
