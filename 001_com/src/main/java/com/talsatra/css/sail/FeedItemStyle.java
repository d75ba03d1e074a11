package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of FeedItemStyle.css.
 */
public interface FeedItemStyle extends CssResource {
  /**
   * A selector renamed in the sheet needs this method renamed too.
   */
  String noItemsAvailable();
}
