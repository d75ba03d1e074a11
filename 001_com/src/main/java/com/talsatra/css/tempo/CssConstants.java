package com.talsatra.css.tempo;

import com.talsatra.gwt.storage.LocalStorage;

/**
 * Style choices made by the site's branding.
 */
public final class CssConstants {
  private CssConstants() {
  }

  /** @return whether the branding asks for the dark logo */
  public static boolean brandingUseDarkLogo() {
    // Only "true", in any case, gives true; a missing or other value gives false.
    return Boolean.parseBoolean(new LocalStorage().get(LocalStorage.Keys.BRANDING_USE_DARK_TALSATRA));
  }
}
