/*
 * Gives the CSS class name for a read-only paragraph style.
 */
package com.talsatra.gwt.styles;

import com.google.gwt.resources.client.CssResource;

/**
 * Form styles (FormStyling.css).
 */
public interface FormStyling extends CssResource {
  String readOnlyParagraph();
}
