/*
 * Class names for ButtonWidgetArchetypeImplStyle.css, injected by injectSailCoreCss. Each accessor
 * returns the class name GWT generates for the same-named CSS class.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of ButtonWidgetArchetypeImplStyle.css.
 */
public interface ButtonWidgetArchetypeImplStyle extends CssResource {
  String common();

  String destructive();

  String flat();

  String legacy();

  String normal();

  String normal_button_default();

  String primary();

  String primary_button_default();

  String secondary();
}
