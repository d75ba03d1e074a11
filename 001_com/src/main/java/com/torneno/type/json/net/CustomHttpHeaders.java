package com.torneno.type.json.net;

import com.talsatra.uri.UriTemplateProvider;
import com.torneno.type.CachingExtendedDataTypeProvider;
import com.torneno.type.ExtendedDataTypeProvider;

import java.util.Arrays;

/**
 * The custom HTTP headers the client sends and reads.
 */
public final class CustomHttpHeaders {
  public static final String STATEFUL_UI = "X-Talsatra-Stateful-Ui";
  public static final String CLIENT_FEATURES = "X-Talsatra-Client-Features";
  public static final String CACHED_DATATYPES = "X-Talsatra-Cached-Datatypes";
  public static final String LINK = "Link";

  private CustomHttpHeaders() {
  }

  /** Marks a request as coming from a client that keeps interface state. */
  public static void statefulUiRequest(HttpHeadersWrapper headers) {
    headers.setHeader(STATEFUL_UI, "true");
  }

  public static void setClientFeatures(HttpHeadersWrapper headers, String features) {
    headers.setHeader(CLIENT_FEATURES, features);
  }

  /** The component ids, comma-separated, for the changed-components header. */
  public static String serializeDirtyUiComponents(String[] componentIds) {
    StringBuilder sb = new StringBuilder();
    for (String id : componentIds) {
      if (sb.length() > 0) {
        sb.append(',');
      }
      sb.append(id);
    }
    return sb.toString();
  }

  public static DatatypeCache datatypeCache(HttpHeadersWrapper headers) {
    return new DatatypeCache(headers);
  }

  public static UriTemplateLinks uriTemplateLinks(HttpHeadersWrapper headers) {
    return new UriTemplateLinks(headers);
  }

  /** Tells the server which data types the client has, so it need not send them again. */
  public static final class DatatypeCache {
    private final HttpHeadersWrapper headers;

    private DatatypeCache(HttpHeadersWrapper headers) {
      this.headers = headers;
    }

    public void writeCachedIds(ExtendedDataTypeProvider provider) {
      if (provider instanceof CachingExtendedDataTypeProvider) {
        Long[] ids = ((CachingExtendedDataTypeProvider) provider).getIds().toArray(new Long[0]);
        Arrays.sort(ids);
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
          sb.append(sb.length() > 0 ? "," : "").append(id);
        }
        headers.setHeader(CACHED_DATATYPES, sb.toString());
      }
    }
  }

  /** The URI templates of the Link headers of a response. */
  public static final class UriTemplateLinks {
    private final HttpHeadersWrapper headers;

    private UriTemplateLinks(HttpHeadersWrapper headers) {
      this.headers = headers;
    }

    public UriTemplateProvider getUriTemplates() {
      // a header value may hold several comma-separated link-values: read them as one list
      return UriTemplateLinksUtils.getUriTemplates(String.join(", ", headers.getHeaderValues(LINK)), null);
    }
  }
}
