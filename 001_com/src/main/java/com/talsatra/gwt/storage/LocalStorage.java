package com.talsatra.gwt.storage;

import com.google.gwt.storage.client.Storage;
import com.google.gwt.user.client.Cookies;

import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Values kept in the browser's local storage (in a cookie named "__localStorage.&lt;key&gt;" where
 * local storage is not supported). A value may carry an expiry time, kept under
 * "&lt;key&gt;.__expiration"; an expired value reads as null.
 */
public class LocalStorage {
  /**
   * For example, "LAST_ACTIVITY.__expiration" holds the expiry time in epoch milliseconds.
   */
  private static final String EXPIRATION_SUFFIX = ".__expiration";
  private static final String COOKIE_PREFIX = "__localStorage.";

  /** The stored values. */
  public enum Keys {
    LAST_ACTIVITY,
    REMEMBER_ME_ENABLED,
    IS_MODELER_OPEN,
    TEMPO_NEWS_FACET,
    BRANDING_HASH,
    BRANDING_ACCENTS,
    BRANDING_COLOR_PRIMARY,
    BRANDING_COLOR_SECONDARY,
    BRANDING_SELECTED_TAB_COLOR,
    BRANDING_FACET_NAMES_COLOR,
    BRANDING_TEMPO_ACCENT_COLOR,
    BRANDING_LOGO_URL,
    BRANDING_LOGO_ALT_TEXT,
    BRANDING_WALLPAPER_COLOR,
    BRANDING_HIGH_CONTRAST_ENABLED,
    BRANDING_SHADOW_COLOR,
    BRANDING_TAB_BACKGROUND_COLOR,
    BRANDING_TAB_COLOR,
    BRANDING_USE_DARK_TALSATRA
  }

  /**
   * Null when the browser has no local storage. Every method then uses cookies instead.
   */
  private final Storage storage = Storage.getLocalStorageIfSupported();

  /** @return the value, or null when none is stored or it has expired */
  public String get(Keys key) {
    String name = key.name();
    if (storage == null) {
      // The browser drops an expired cookie itself, so no expiry check is needed on this path.
      return Cookies.getCookie(COOKIE_PREFIX + name);
    }
    String expiration = storage.getItem(name + EXPIRATION_SUFFIX);
    // An expired value and its expiry are deleted as they are read, so get can change storage.
    if (expiration != null && Long.parseLong(expiration) < System.currentTimeMillis()) {
      storage.removeItem(name);
      storage.removeItem(name + EXPIRATION_SUFFIX);
      return null;
    }
    return storage.getItem(name);
  }

  /** Stores the value with no expiry; a null value removes it. */
  public void put(Keys key, String value) {
    String name = key.name();
    if (value == null) {
      remove(name);
    } else if (storage == null) {
      // A null expiry makes a session cookie. Path "/" shares it across the whole site.
      Cookies.setCookie(COOKIE_PREFIX + name, value, null, null, "/", false);
    } else {
      storage.setItem(name, value);
      // Drops any expiry left by an earlier timed put, which would otherwise make this value
      // expire.
      storage.removeItem(name + EXPIRATION_SUFFIX);
    }
  }

  /** Stores the value until the given time from now has passed; a null value removes it. */
  public void put(Keys key, String value, long duration, TimeUnit unit) {
    String name = key.name();
    // Computed before the null check. For example, 30 MINUTES at 1,000,000 ms gives 2,800,000 ms.
    long expiresAt = System.currentTimeMillis() + unit.toMillis(duration);
    if (value == null) {
      remove(name);
    } else if (storage == null) {
      Cookies.setCookie(COOKIE_PREFIX + name, value, new Date(expiresAt), null, "/", false);
    } else {
      storage.setItem(name, value);
      storage.setItem(name + EXPIRATION_SUFFIX, Long.toString(expiresAt));
    }
  }

  /**
   * Removes the value and its expiry together, so no stale expiry is left for a later put.
   */
  private void remove(String name) {
    if (storage == null) {
      Cookies.removeCookie(COOKIE_PREFIX + name, "/");
    } else {
      storage.removeItem(name);
      storage.removeItem(name + EXPIRATION_SUFFIX);
    }
  }
}
