/*
 * Theme values, each pairing an optional LocalStorage branding key with a default.
 * ConfiguredStyleProvider returns the branded value when one is stored and non-empty, and the
 * default otherwise.
 */
package com.talsatra.css.theme;

import com.talsatra.gwt.storage.LocalStorage;

/**
 * Theme values a site's branding can change, with their defaults.
 */
public enum ConfigurableStyle {
  /**
   * A null key means getStyle never reads storage and always returns the default.
   */
  BACKGROUND_COLOR(null, "#ffffff"),
  ACCENT_COLOR(LocalStorage.Keys.BRANDING_TEMPO_ACCENT_COLOR, "#1d659c"),
  FONT_FAMILY(null, "\"Open Sans\", Helvetica, Arial, sans-serif");

  private final LocalStorage.Keys brandingKey;
  private final String defaultValue;

  ConfigurableStyle(LocalStorage.Keys brandingKey, String defaultValue) {
    this.brandingKey = brandingKey;
    this.defaultValue = defaultValue;
  }

  LocalStorage.Keys getBrandingKey() {
    return brandingKey;
  }

  String getDefaultValue() {
    return defaultValue;
  }
}
