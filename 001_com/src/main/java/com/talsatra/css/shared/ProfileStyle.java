/*
 * Class names for ProfileStyle.css, which SharedResources injects as soon as SHARED_CSS is
 * created.
 */
package com.talsatra.css.shared;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of ProfileStyle.css.
 */
public interface ProfileStyle extends CssResource {
  String add_blurb();

  String edit_blurb();

  String hidden();

  String no_bottom();

  String profile_inline_edit();
}
