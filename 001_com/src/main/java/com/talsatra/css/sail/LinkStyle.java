/*
 * Class names for LinkStyle.css, injected by injectSailCoreCss.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of LinkStyle.css.
 */
public interface LinkStyle extends CssResource {
  String allNewsLink();

  String sailLinkType();
}
