/*
 * Parses template text once into literal and expression parts, then walks those parts either to
 * expand values into a URI or to build a regular expression that reads values back out of one.
 * Expansion percent-encodes each value as UTF-8 and keeps reserved characters only for + and #
 * expressions, and matching decodes captured text the same way. Query expressions (? and &) are
 * not matched by pattern but read pair by pair from the query string, so their order there does
 * not matter.
 */
package com.talsatra.uri;

import com.google.gwt.regexp.shared.MatchResult;
import com.google.gwt.regexp.shared.RegExp;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds {@link UriTemplate}s that expand and match RFC 6570 level 3 expressions: {var},
 * {+var}, {#var}, {.var}, {/var}, {;var}, {?a,b} and {&a,b}.
 */
public class UriTemplateFactoryImpl implements UriTemplateFactory {

  @Override
  public UriTemplate build(String template) {
    return new Template(template);
  }

  /** One {...} expression: its operator (0 for none) and variable names. */
  private static final class Expression {
    final char op;
    final String[] names;

    /**
     * The operator is taken off the body only when its first character is one of the seven
     * operator characters; "x, y" gives names "x" and "y" after trimming, and an empty body gives
     * one empty name.
     */
    Expression(String body) {
      char first = body.isEmpty() ? 0 : body.charAt(0);
      if ("+#./;?&".indexOf(first) >= 0 && first != 0) {
        op = first;
        body = body.substring(1);
      } else {
        op = 0;
      }
      names = body.split(",");
      for (int i = 0; i < names.length; i++) {
        names[i] = names[i].trim();
      }
    }

    String prefix() {
      return op == 0 || op == '+' ? "" : String.valueOf(op);
    }

    String separator() {
      switch (op) {
        case '.': return ".";
        case '/': return "/";
        case ';': return ";";
        case '?': case '&': return "&";
        default: return ",";
      }
    }

    boolean named() {
      return op == ';' || op == '?' || op == '&';
    }

    boolean reserved() {
      return op == '+' || op == '#';
    }
  }

  private static final class Template implements UriTemplate {
    private final String template;
    /** Literal texts (String) and expressions (Expression), in order. */
    private final List<Object> parts = new ArrayList<>();

    /**
     * Scans for each '{' and the next '}' after it, and text before an expression becomes a
     * literal; a '{' with no closing '}' leaves the rest as one literal. For "/a/{id}{?q}" the
     * parts are "/a/", id and ?q.
     */
    Template(String template) {
      this.template = template;
      int pos = 0;
      while (pos < template.length()) {
        int open = template.indexOf('{', pos);
        int close = open < 0 ? -1 : template.indexOf('}', open);
        if (open < 0 || close < 0) {
          parts.add(template.substring(pos));
          break;
        }
        if (open > pos) {
          parts.add(template.substring(pos, open));
        }
        parts.add(new Expression(template.substring(open + 1, close)));
        pos = close + 1;
      }
    }

    @Override
    public String getTemplate() {
      return template;
    }

    @Override
    public String expand(Object... keyValuePairs) {
      Map<String, Object> values = new HashMap<>();
      // Pairs are read two at a time, so an odd trailing element is ignored, and a repeated name
      // keeps its last value.
      for (int i = 0; i + 1 < keyValuePairs.length; i += 2) {
        values.put(String.valueOf(keyValuePairs[i]), keyValuePairs[i + 1]);
      }
      return expand(values);
    }

    @Override
    public String expand(Map<String, ?> values) {
      StringBuilder sb = new StringBuilder();
      for (Object part : parts) {
        if (part instanceof String) {
          sb.append((String) part);
          continue;
        }
        Expression e = (Expression) part;
        boolean first = true;
        for (String name : e.names) {
          Object value = values.get(name);
          // Missing values are skipped entirely, and the prefix goes before the first value that
          // is present: "{?a,b}" with only b=2 gives "?b=2".
          if (value == null) {
            continue;
          }
          sb.append(first ? e.prefix() : e.separator());
          first = false;
          String text = encode(String.valueOf(value), e.reserved());
          if (e.named()) {
            sb.append(name);
            // Only ';' drops the '=' for an empty value, so {;x} with x "" gives ";x" while {?x}
            // gives "?x=".
            if (!text.isEmpty() || e.op != ';') {
              sb.append('=');
            }
          }
          sb.append(text);
        }
      }
      return sb.toString();
    }

    @Override
    public Map<String, Object> match(String uri) {
      Map<String, Object> result = new LinkedHashMap<>();
      if (uri == null) {
        return result;
      }
      // Query expressions are read from the query string; the rest is matched as a pattern.
      StringBuilder pattern = new StringBuilder("^");
      List<String> names = new ArrayList<>();
      List<String> queryNames = new ArrayList<>();
      for (Object part : parts) {
        if (part instanceof String) {
          pattern.append(RegExp.quote((String) part));
          continue;
        }
        Expression e = (Expression) part;
        if (e.op == '?' || e.op == '&') {
          for (String name : e.names) {
            queryNames.add(name);
          }
          continue;
        }
        // Reserved expressions capture lazily so following literals can still match; the others
        // stop at '/', '?', '#', '&', ',', ';' and '.'.
        String value = e.reserved() ? "(.*?)" : "([^/?#&,;.]*)";
        for (int i = 0; i < e.names.length; i++) {
          String sep = i == 0 ? e.prefix() : e.separator();
          pattern.append(RegExp.quote(sep));
          if (e.named()) {
            // The '?' makes only the '=' optional, in line with expand, which leaves '=' out for
            // an empty ';' value.
            pattern.append(RegExp.quote(e.names[i] + "=")).append("?");
          }
          pattern.append(value);
          names.add(e.names[i]);
        }
      }
      String path = uri;
      String query = null;
      int q = uri.indexOf('?');
      // The query is split off only when the template has query expressions; otherwise a '?' stays
      // in the path and must match the pattern.
      if (q >= 0 && !queryNames.isEmpty()) {
        path = uri.substring(0, q);
        query = uri.substring(q + 1);
      }
      // A trailing slash is allowed: TempoAppContext matches paths with one appended.
      pattern.append(queryNames.isEmpty() ? "/?$" : "/?(?:\\?.*)?$");
      MatchResult m = RegExp.compile(pattern.toString()).exec(path);
      if (m == null) {
        return result;
      }
      // Each path variable adds one capture group in order, so group i+1 belongs to names[i].
      for (int i = 0; i < names.size(); i++) {
        String value = m.getGroup(i + 1);
        if (value != null) {
          result.put(names.get(i), decode(value));
        }
      }
      if (query != null) {
        // Names are decoded before lookup, and names the template lacks are dropped; a pair
        // without '=' yields "", and a repeated name keeps its last value.
        for (String pair : query.split("&")) {
          int eq = pair.indexOf('=');
          String name = decode(eq < 0 ? pair : pair.substring(0, eq));
          if (queryNames.contains(name)) {
            result.put(name, eq < 0 ? "" : decode(pair.substring(eq + 1)));
          }
        }
      }
      return result;
    }

    @Override
    public String toString() {
      return template;
    }
  }

  private static final String UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~";
  private static final String RESERVED = ":/?#[]@!$&'()*+,;=";
  private static final String HEX = "0123456789ABCDEF";

  static String encode(String value, boolean allowReserved) {
    StringBuilder sb = new StringBuilder();
    // Works on UTF-8 bytes, so a non-ASCII character becomes several escapes: "é" encodes as
    // "%C3%A9" and a space as "%20".
    byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
    for (byte b : bytes) {
      char c = (char) (b & 0xff);
      if (UNRESERVED.indexOf(c) >= 0 || (allowReserved && RESERVED.indexOf(c) >= 0)) {
        sb.append(c);
      } else {
        sb.append('%').append(HEX.charAt((b >> 4) & 0xf)).append(HEX.charAt(b & 0xf));
      }
    }
    return sb.toString();
  }

  static String decode(String value) {
    if (value.indexOf('%') < 0) {
      return value;
    }
    // Each character yields at most one byte, so the array is large enough; bytes are decoded as
    // UTF-8 together so multi-byte escapes rejoin.
    byte[] bytes = new byte[value.length()];
    int n = 0;
    for (int i = 0; i < value.length(); i++) {
      char c = value.charAt(i);
      // A '%' without two following characters is kept as it is, while non-hex digits after it
      // make parseInt throw NumberFormatException.
      if (c == '%' && i + 2 < value.length()) {
        bytes[n++] = (byte) Integer.parseInt(value.substring(i + 1, i + 3), 16);
        i += 2;
      } else {
        bytes[n++] = (byte) c;
      }
    }
    return new String(bytes, 0, n, StandardCharsets.UTF_8);
  }
}
