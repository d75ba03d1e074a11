/*
 * Class names for TempoStyle.css, injected by injectTempoCss. They cover info, warning and error
 * boxes, alignment, hidden content, grid text-area cell heights, video and rich-text classes. Each
 * name styles nothing until the sheet is on the page.
 */
package com.talsatra.css.tempo;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of TempoStyle.css.
 */
public interface TempoStyle extends CssResource {
  String alignment();

  String attachmentError();

  String borderless();

  String buttonPanel();

  String errorInfoBox();

  String hidden();

  String hideGridOverflow();

  String infoBox();

  String kudosFacetIcon();

  String left();

  String mediumTextAreaGridCellContainer();

  String richText();

  String right();

  String sailJSPerror();

  String shortTextAreaGridCellContainer();

  String skinny();

  String tallTextAreaGridCellContainer();

  String talsatraUi();

  String taskControlsNoMessage();

  String video();

  String videoNotSupported();

  String warnInfoBox();
}
