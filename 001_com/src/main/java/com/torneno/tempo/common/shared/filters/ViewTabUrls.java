package com.torneno.tempo.common.shared.filters;

import java.util.LinkedHashMap;
import java.util.Map;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.http.client.URL;

/** Builds a tab's feed URL from a base href and the tab parameters; finds a tab by its rel or suffix. */
final class ViewTabUrls {

  private ViewTabUrls() {
  }

  /**
   * The href made relative to the root context (scheme and host dropped, an absolute path loses its first
   * segment, the context), with
   * its query parameters kept and the given ones set; RECORD_TYPE comes first.
   */
  static String build(String href, ImmutableMap<ViewTab.Parameter, String> parameters) {
    String path = Strings.nullToEmpty(href).replaceFirst("^[a-z]+://[^/]+", "");
    if (path.startsWith("/")) {
      // Drops the leading slash and the first segment: "/suite/api/x?a=1" becomes "api/x?a=1", and
      // "/suite" alone becomes "".
      int slash = path.indexOf('/', 1);
      path = slash == -1 ? "" : path.substring(slash + 1);
    }
    // Insertion order decides the output order. A later put on a key already present replaces the
    // value but keeps the key's first position.
    Map<String, String> query = new LinkedHashMap<String, String>();
    String recordType = parameters.get(ViewTab.Parameter.RECORD_TYPE);
    if (!Strings.isNullOrEmpty(recordType)) {
      // RECORD_TYPE goes in first so that it always leads the query string.
      query.put(ViewTab.Parameter.RECORD_TYPE.getParam(), URL.encodeQueryString(recordType));
    }
    int q = path.indexOf('?');
    if (q != -1) {
      // Pairs from the href keep their values as written, without re-encoding. Pairs with no '='
      // or with an empty name are dropped.
      for (String pair : path.substring(q + 1).split("&")) {
        int eq = pair.indexOf('=');
        // An "ru" pair already in the href is kept only when no record type was given, so a given
        // record type wins.
        if (eq > 0 && !(!Strings.isNullOrEmpty(recordType)
            && pair.substring(0, eq).equals(ViewTab.Parameter.RECORD_TYPE.getParam()))) {
          query.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
      }
      path = path.substring(0, q);
    }
    for (Map.Entry<ViewTab.Parameter, String> e : parameters.entrySet()) {
      // A given parameter overrides an href pair of the same name but stays in that pair's place.
      // Null or empty values never reach the URL.
      if (e.getKey() != ViewTab.Parameter.RECORD_TYPE && !Strings.isNullOrEmpty(e.getValue())) {
        query.put(e.getKey().getParam(), URL.encodeQueryString(e.getValue()));
      }
    }
    StringBuilder sb = new StringBuilder(path);
    // Example: href "api/x?s=d" with RECORD_TYPE "r" and QUERY "abc" gives "api/x?ru=r&s=d&q=abc".
    char sep = '?';
    for (Map.Entry<String, String> e : query.entrySet()) {
      sb.append(sep).append(e.getKey()).append('=').append(e.getValue());
      sep = '&';
    }
    return sb.toString();
  }

  /** The tab with this filter link rel; null when none has it. */
  static <T extends ViewTab> T byRel(T[] tabs, String rel) {
    for (T t : tabs) {
      // A null or unknown rel gives null, so callers must check the result.
      if (t.getRel().equals(rel)) {
        return t;
      }
    }
    return null;
  }

  /** The tab with this suffix; null when none has it. */
  static <T extends ViewTab> T bySuffix(T[] tabs, String suffix) {
    for (T t : tabs) {
      // Exact match; a null or unknown suffix gives null.
      if (t.getSuffix().equals(suffix)) {
        return t;
      }
    }
    return null;
  }
}
