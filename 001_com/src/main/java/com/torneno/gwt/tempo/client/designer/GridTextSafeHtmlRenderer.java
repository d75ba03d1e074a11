/*
 * Turns a cell string into escaped HTML, optionally wrapped in a left-to-right div, and caches a
 * single instance for callers to share. getInstance replaces the cached instance whenever a
 * different ltr flag is requested, and a renderer obtained earlier keeps its own flag. Null or
 * empty input gives empty HTML.
 */
package com.torneno.gwt.tempo.client.designer;

import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.core.client.GWT;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.text.shared.SafeHtmlRenderer;

/**
 * A utility class for rendering strings for a {@link GridTextColumnCreator}.
 */
public final class GridTextSafeHtmlRenderer implements SafeHtmlRenderer<String> {
  private static GridTextSafeHtmlRenderer instance;

  private boolean setltr;

  /**
   * GWT escapes the text substituted for {0}.
   */
  public static final String LTR_DIV = "<div dir=\"ltr\">{0}</div>";

  /**
   * Gets the cached instance of GridTextSafeHtmlRenderer, replacing it when the ltr setting differs.
   *
   * @return an instance of GridTextSafeHtmlRenderer for the given ltr setting
   */
  public static GridTextSafeHtmlRenderer getInstance(boolean setltr) {
    // Requests that alternate flags rebuild every time; e.g. getInstance(true), then false, then
    // true creates three separate instances.
    if (instance == null  || instance.setltr != setltr) {
      instance = new GridTextSafeHtmlRenderer(setltr);
    }
    return instance;
  }

  private GridTextSafeHtmlRenderer(boolean setltr) {
    this.setltr = setltr;
  }

  @VisibleForTesting
  public static final HtmlTemplates TEMPLATES = GWT.create(HtmlTemplates.class);

  @Override
  public SafeHtml render(String object) {
    if (object == null || object.isEmpty()) {
      return SafeHtmlUtils.EMPTY_SAFE_HTML;
    }
    if (setltr) {
      // The template escapes the text just as fromString does, then wraps it in the div.
      return TEMPLATES.ltrDiv(object);
    } else {
      return SafeHtmlUtils.fromString(object);
    }
  }

  @Override
  public void render(String object, SafeHtmlBuilder builder) {
    builder.append(render(object));
  }

  public static interface HtmlTemplates extends SafeHtmlTemplates {
    @Template(LTR_DIV)
    SafeHtml ltrDiv(String text);
  }
}
