/*
 * Wraps HTML built up front in a SafeHtmlBuilder and later swaps widgets into it at elements found
 * by id. The panel is made from the builder on the first asWidget call, so HTML appended to the
 * builder afterwards is not shown. Each addDeferredWidget call queues a finally command that does
 * the swap when it runs.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.ui.tooltip.ToolTip;
import com.google.common.base.Strings;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.client.DOM;
import com.google.gwt.user.client.Element;
import com.google.gwt.user.client.ui.HTMLPanel;
import com.google.gwt.user.client.ui.IsWidget;
import com.google.gwt.user.client.ui.Widget;

/**
 * HTML panel whose placeholder elements, found by id, are replaced with widgets
 * once the scheduled commands run.
 */
public class HtmlPanelDeferred implements IsWidget {

  private final SafeHtmlBuilder builder;
  private HTMLPanel panel;

  public HtmlPanelDeferred(SafeHtmlBuilder builder) {
    this.builder = builder;
  }

  public void addDeferredWidget(final String id, final IsWidget w, final boolean pushWidgetContentsToTooltip) {
    Scheduler.get().scheduleFinally(new Scheduler.ScheduledCommand() {
      @Override
      public void execute() {
        if (w != null && w.asWidget() != null) {
          Element originalElement = DOM.getElementById(id);
          // DOM.getElementById searches the document, so a panel not yet attached, or an id that
          // no longer exists, turns this command into a silent no-op.
          if (originalElement == null) {
            return;
          }
          replaceWidget(w, originalElement, pushWidgetContentsToTooltip);
        }
      }
    });
  }

  /**
   * With the flag set, after the swap the widget's own text moves into a tooltip and its content
   * is replaced by the placeholder's original inner HTML; e.g. a widget reading "Due soon" over a
   * placeholder holding an icon ends up showing the icon with "Due soon" as its tooltip. An empty
   * widget text gets no tooltip but is still overwritten.
   */
  private void replaceWidget(IsWidget w, Element originalElement,
      boolean pushWidgetContentsToTooltip) {
    ((HTMLPanel) asWidget()).addAndReplaceElement(w, originalElement);
    if (pushWidgetContentsToTooltip) {
      Widget widgetToAdd = w.asWidget();
      String wigetInnerText = widgetToAdd.getElement().getInnerText();
      // Read after the replace; the detached placeholder still holds its original content.
      String originalInnerHtml = originalElement.getInnerHTML();
      //move the widget's text into a tooltip and show the placeholder's original content instead
      if (!Strings.isNullOrEmpty(wigetInnerText)) {
        ToolTip.tagForToolTip(widgetToAdd, wigetInnerText, false);
      }
      widgetToAdd.getElement().setInnerHTML(originalInnerHtml);
    }
  }

  @Override
  public Widget asWidget() {
    if (panel == null) {
      panel = new HTMLPanel(builder.toSafeHtml());
    }
    return panel;
  }
}
