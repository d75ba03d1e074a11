/*
 * Checks that one Link header carrying two comma-separated link values yields a URI template for
 * each, found by its qname and rel. A read-only fake header set supplies the value, and keys built
 * with the same media type look the templates up.
 */
package com.torneno.type.json.net;

import static org.junit.Assert.assertEquals;

import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;

import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;

import org.junit.Test;

public class CustomHttpHeadersTest {

  /** Headers holding one Link header value, as the response gave it. */
  private static HttpHeadersWrapper link(final String value) {
    // Reports only the Link header as present but returns the same value for any name; writes
    // throw.
    return new HttpHeadersWrapper() {
      @Override
      public boolean containsHeader(String headerName) {
        return CustomHttpHeaders.LINK.equals(headerName);
      }

      @Override
      public String getHeaderValue(String headerName) {
        return value;
      }

      @Override
      public List<String> getHeaderValues(String headerName) {
        return Arrays.asList(value);
      }

      @Override
      public void setHeader(String headerName, String headerValue) {
        throw new UnsupportedOperationException();
      }

      @Override
      public void addHeader(String headerName, String headerValue) {
        throw new UnsupportedOperationException();
      }
    };
  }

  private static UriTemplateKey key(String qname, String rel) {
    // QName.valueOf reads {urn:a}Task as namespace urn:a and local part Task; the type must match
    // the one in the link values.
    return UriTemplateKey.builder(QName.valueOf(qname)).setRel(rel).setType("application/json").build();
  }

  @Test
  public void everyLinkValueOfOneLinkHeaderGivesATemplate() {
    UriTemplateProvider templates = CustomHttpHeaders.uriTemplateLinks(link(
        "</suite/rest/a/sail/{id}>;rel=\"sasa-app\";qname=\"{urn:a}UiConfig\";type=\"application/json\","
            + "</suite/rest/a/task/{id}>;rel=\"task\";qname=\"{urn:a}Task\";type=\"application/json\""))
        .getUriTemplates();
    assertEquals(2, templates.getUriTemplates().size());
    // The angle brackets are stripped and the {id} placeholder is kept as it stands.
    assertEquals("/suite/rest/a/sail/{id}", templates.getUriTemplate(key("{urn:a}UiConfig", "sasa-app")).getTemplate());
    assertEquals("/suite/rest/a/task/{id}", templates.getUriTemplate(key("{urn:a}Task", "task")).getTemplate());
  }
}
