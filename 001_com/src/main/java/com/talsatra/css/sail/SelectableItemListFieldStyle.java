/*
 * Class names for SelectableItemListFieldStyle.css, injected by injectSailCoreCss. selected() here
 * is scoped apart from other sheets' selected().
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of SelectableItemListFieldStyle.css.
 */
public interface SelectableItemListFieldStyle extends CssResource {
  String admin_console_item_list();

  String firstItem();

  String selected();

  String viewgroup_tempo();
}
