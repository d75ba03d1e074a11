/*
 * Class names for ProgressBarStyle.css, injected by injectSailCoreCss. The accessors include
 * label, bar, done and shadow classes.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of ProgressBarStyle.css.
 */
public interface ProgressBarStyle extends CssResource {
  String bar();

  String black_shadow();

  String done();

  String label();

  String progress_default();

  String progress_shared();

  String white_shadow();
}
