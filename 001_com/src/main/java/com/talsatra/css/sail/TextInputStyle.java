/*
 * Class names for TextInputStyle.css, which SailResources exposes through its textArea accessor
 * and injectSailCoreCss injects. They cover colour previews, editable, read-only and disabled form
 * states, grid-cell variants, paragraph heights and print layout. Each name works only while this
 * sheet is on the page.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of TextInputStyle.css.
 */
public interface TextInputStyle extends CssResource {
  String colorPreview();

  String colorPreviewBorder();

  String colorPreviewInput();

  String displayInline();

  String editableInputInGrid();

  String empty();

  String formDisabled();

  String formEditable();

  String formReadonly();

  String mediumParagraphFieldHeight();

  String noResize();

  String noTop();

  String preserveFormat();

  String printable();

  String readOnlyFieldInGrid();

  String shortParagraphFieldHeight();

  String tallParagraphFieldHeight();

  String textareaPrint();

  String timeInputDropdown();

  String top();
}
