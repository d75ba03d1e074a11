/*
 * Class names for UserCardStyle.css, injected when SharedResources.SHARED_CSS is created.
 */
package com.talsatra.css.shared;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of UserCardStyle.css.
 */
public interface UserCardStyle extends CssResource {
  String fullname();

  String hidden();

  String nickname();
}
