/*
 * Class names for RichTextDisplayFieldStyle.css, injected by injectSailCoreCss. Its accessors
 * include marker, text size and tree-cell classes.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of RichTextDisplayFieldStyle.css.
 */
public interface RichTextDisplayFieldStyle extends CssResource {
  String circle();

  String close();

  String inlineImage();

  String largeBeforeControl();

  String largeText();

  String noMarker();

  String open();

  String tree_cell();

  String tree_cell_container();
}
