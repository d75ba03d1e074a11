/*
 * Class names for AvatarStyle.css, which injectSailCoreCss puts on the page; they give size, round
 * and pointer variants of avatar containers.
 */
package com.talsatra.css.sail;

import com.google.gwt.resources.client.CssResource;

/**
 * Class names of AvatarStyle.css.
 */
public interface AvatarStyle extends CssResource {
  String avatar();

  String avatarRound();

  String bigContainer();

  String cursorAsPointer();

  String normalContainer();

  String photo();

  String roundBigContainer();

  String roundNormalContainer();

  String roundSmallContainer();

  String smallContainer();
}
