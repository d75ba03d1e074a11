/*
 * Class names for AnyLinkFieldStyle.css; injectSailCoreCss puts the sheet on the page with the
 * other SAIL sheets.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of AnyLinkFieldStyle.css.
 */
public interface AnyLinkFieldStyle extends CssResource {
  String actionCell();

  String containerInGrid();

  String link();

  String linkCell();

  String linkContainer();

  String linkContainerWithAction();
}
