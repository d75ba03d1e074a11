package com.torneno.tempo.common;

import java.util.Map;

import com.talsatra.uri.UriTemplate;

/** Matching of URIs against templates that may not fit them. */
public final class UriTemplateUtils {

  private UriTemplateUtils() {
  }

  /** The template's variables in the URI; null if the URI does not fit the template. */
  public static Map<String, Object> tryMatch(UriTemplate template, String uri) {
    // A null URI fits nothing, and the template is not consulted.
    if (uri == null) {
      return null;
    }
    try {
      Map<String, Object> map = template.match(uri);
      // An empty match counts as no fit, so a template without variables never fits. Any runtime
      // exception from match also means no fit.
      return map == null || map.isEmpty() ? null : map;
    } catch (RuntimeException e) {
      return null;
    }
  }

  public static boolean canMatch(UriTemplate template, String uri) {
    return tryMatch(template, uri) != null;
  }
}
