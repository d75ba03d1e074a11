/*
 * Class names for SearchBoxStyle.css, injected by injectSailCoreCss alongside the other SAIL
 * sheets.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of SearchBoxStyle.css.
 */
public interface SearchBoxStyle extends CssResource {
  String paddingAbove();

  String searchBox();

  String searchBoxMain();

  String searchIcon();
}
