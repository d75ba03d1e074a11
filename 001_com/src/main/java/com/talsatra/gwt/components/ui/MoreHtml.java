/*
 * Shows plain text cut to a character limit with an ellipsis link after it, or shows markup whole.
 * Each setter stores its value and calls update, which uses the stored text, markup and limit to
 * decide what the content shows and whether the link is visible.
 */
package com.talsatra.gwt.components.ui;

import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.user.client.ui.Composite;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTML;

/**
 * A text that shows at most {@link #getLimit()} characters, followed by a "more" link that shows
 * the rest.
 */
public class MoreHtml extends Composite {
  static final String STYLE = "aui-MoreHtml";

  private final HTML content = new HTML();
  private final AUIAnchor more = new AUIAnchor("\u2026");
  private int limit = Integer.MAX_VALUE;
  private String text = "";
  private SafeHtml html;

  public MoreHtml() {
    FlowPanel panel = new FlowPanel();
    panel.add(content);
    panel.add(more);
    more.setStyleName(STYLE + "-more");
    more.addClickHandler(new ClickHandler() {
      @Override
      public void onClick(ClickEvent event) {
        // Raising the limit to the largest int shows the whole text and hides the link. The limit
        // stays raised for later texts until setLimit is called again.
        setLimit(Integer.MAX_VALUE);
      }
    });
    initWidget(panel);
    setStyleName(STYLE);
    update();
  }

  public void setText(String value) {
    text = value == null ? "" : value;
    html = null;
    update();
  }

  /** Markup is shown whole; only plain text is cut at the limit. */
  public void setHTML(SafeHtml value) {
    html = value;
    // The markup's plain text is kept so that getText and toString still return it.
    text = new HTML(value).getText();
    update();
  }

  public String getText() {
    return text;
  }

  public void setLimit(int limit) {
    this.limit = limit;
    update();
  }

  public int getLimit() {
    return limit;
  }

  private void update() {
    // With limit 10, a 25-character text shows its first 10 characters and the link. Markup is
    // never cut.
    boolean cut = html == null && text.length() > limit;
    if (html != null) {
      content.setHTML(html);
    } else {
      content.setText(cut ? text.substring(0, limit) : text);
    }
    more.setVisible(cut);
  }

  @Override
  public String toString() {
    return text;
  }
}
