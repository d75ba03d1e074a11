package com.torneno.type.json.net;

import com.talsatra.uri.UriTemplateFactory;
import com.talsatra.uri.UriTemplateFactoryImpl;
import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.talsatra.uri.UriTemplateProviderBuilder;
import com.talsatra.uri.UriTemplateProviderBuilderImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

/**
 * Reads URI templates announced as web links (RFC 8288 link-values, such as those of a Link header):
 * {@code </suite/rest/a/sail/{id}>; rel="sasa-app"; qname="{ns}UiConfig"; type="application/json"}. The
 * key of a template is its qname (the linked type), rel and media type.
 */
public final class UriTemplateLinksUtils {
  private UriTemplateLinksUtils() {
  }

  /** The templates of a comma-separated list of link-values. */
  public static UriTemplateProvider getUriTemplates(String links, UriTemplateFactory factory) {
    List<String> values = new ArrayList<String>();
    int start = 0;
    boolean inTarget = false;
    boolean inQuotes = false;
    // Commas split link-values only outside <...> and outside quotes. A comma in a target or in a
    // quoted parameter stays within its link-value.
    for (int i = 0; i < links.length(); i++) {
      char c = links.charAt(i);
      if (c == '<' && !inQuotes) {
        inTarget = true;
      } else if (c == '>' && !inQuotes) {
        inTarget = false;
      } else if (c == '"' && !inTarget) {
        inQuotes = !inQuotes;
      } else if (c == ',' && !inTarget && !inQuotes) {
        values.add(links.substring(start, i));
        start = i + 1;
      }
    }
    // The text after the last comma is always added. An empty string therefore gives one empty
    // value, which the list overload skips.
    values.add(links.substring(start));
    return getUriTemplates(values, factory);
  }

  /** The templates of link-values, one per string; the default template factory when none is given. */
  public static UriTemplateProvider getUriTemplates(List<String> links, UriTemplateFactory factory) {
    // A null factory means a new default factory is made for each call.
    UriTemplateFactory templates = factory == null ? new UriTemplateFactoryImpl() : factory;
    UriTemplateProviderBuilder builder = new UriTemplateProviderBuilderImpl();
    for (String link : links) {
      String value = link.trim();
      int open = value.indexOf('<');
      // The search for '>' starts after '<'. A value lacking either one is skipped without error.
      int close = value.indexOf('>', open + 1);
      if (open < 0 || close < 0) {
        continue;
      }
      String template = value.substring(open + 1, close);
      String qname = null;
      String rel = null;
      String type = null;
      // A parameter without '=' is ignored, and so are names other than qname, rel and type. When
      // a name repeats, the later value wins.
      for (String param : value.substring(close + 1).split(";")) {
        int eq = param.indexOf('=');
        if (eq < 0) {
          continue;
        }
        String name = param.substring(0, eq).trim();
        String paramValue = param.substring(eq + 1).trim();
        // One pair of surrounding quotes is removed, so "\"a\"" gives a. A lone quote is kept,
        // since it is only one character long.
        if (paramValue.startsWith("\"") && paramValue.endsWith("\"") && paramValue.length() >= 2) {
          paramValue = paramValue.substring(1, paramValue.length() - 1);
        }
        if ("qname".equals(name)) {
          qname = paramValue;
        } else if ("rel".equals(name)) {
          rel = paramValue;
        } else if ("type".equals(name)) {
          type = paramValue;
        }
      }
      // With no qname the key has a null type name. A qname is read in "{ns}local" form by
      // QName.valueOf.
      UriTemplateKey.Builder key = UriTemplateKey.builder(qname == null ? null : QName.valueOf(qname));
      builder.addUriTemplate(key.setRel(rel).setType(type).build(), templates.build(template));
    }
    return builder.build();
  }
}
