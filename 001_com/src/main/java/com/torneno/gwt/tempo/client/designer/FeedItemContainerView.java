/*
 * Flow panel that holds feed item widgets and can show an empty-state message.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.css.sail.FeedItemStyle;
import com.talsatra.css.sail.SailResources;
import com.talsatra.gwt.components.framework.Component;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.ui.FlowPanel;
import com.google.gwt.user.client.ui.HTMLPanel;

public class FeedItemContainerView extends FlowPanel implements Component {
  private final FeedItemStyle feedItemStyle = SailResources.SAIL_USER_CSS.feedItemStyle();
  public FeedItemContainerView() {
    super();
  }
  /**
   * SafeHtmlUtils.fromString escapes the message, so any markup in it shows as plain text; each
   * call adds the style again and adds one more message panel.
   */
  public void setNoItemsAvailableMessage(String message) {
    addStyleName(feedItemStyle.noItemsAvailable());
    add(new HTMLPanel(SafeHtmlUtils.fromString(message)));
  }
}
