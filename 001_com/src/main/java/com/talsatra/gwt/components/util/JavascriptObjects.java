package com.talsatra.gwt.components.util;

import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.json.client.JSONObject;

/**
 * Helpers for plain JavaScript objects.
 */
public final class JavascriptObjects {
  private JavascriptObjects() {
  }

  /** @return the object as JSON (not a copy: changes show in both) */
  public static JSONObject jsonObject(JavaScriptObject object) {
    // Each call makes a new wrapper, and all wrappers of one object share its contents.
    return new JSONObject(object);
  }
}
