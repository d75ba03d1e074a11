package com.talsatra.css.theme;

import com.talsatra.gwt.storage.LocalStorage;

/**
 * Reads a theme value: the site's branding where it sets one, else the default.
 */
public final class ConfiguredStyleProvider {
  private ConfiguredStyleProvider() {
  }

  public static String getStyle(ConfigurableStyle style) {
    if (style.getBrandingKey() != null) {
      String branded = new LocalStorage().get(style.getBrandingKey());
      // A missing or empty stored value counts as unset, e.g. ACCENT_COLOR with nothing stored
      // yields #1d659c.
      if (branded != null && !branded.isEmpty()) {
        return branded;
      }
    }
    return style.getDefaultValue();
  }
}
