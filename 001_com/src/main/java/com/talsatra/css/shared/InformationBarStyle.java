/*
 * Class names for InformationBarStyle.css, which SharedResources injects as soon as SHARED_CSS is
 * created.
 */
package com.talsatra.css.shared;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of InformationBarStyle.css.
 */
public interface InformationBarStyle extends CssResource {
  String error();

  String info();

  String normal();

  String strong();

  String tempoStyle();
}
