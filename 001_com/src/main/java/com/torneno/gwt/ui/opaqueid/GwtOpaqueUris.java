/*
 * Builds opaque URIs for document images and download links in the GWT client. Each of the three
 * constants supplies an opaque-id attribute, a QName and a template type. The public uri call
 * reads the component's opaque id through value(), then the constant's uri(id, ...) builds a
 * UriTemplateKey from the QName, rel and type. It fetches that template from the GWTSystem
 * provider and expands it with the caller's params plus the id. RECORD_LINK supports only value()
 * and toString(), since its uri and templateType throw.
 */
package com.torneno.gwt.ui.opaqueid;

import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateKey;
import com.talsatra.uri.UriTemplateProvider;
import com.torneno.core.expr.portable.cdt.DocumentDownloadLinkConstants;
import com.torneno.core.expr.portable.cdt.DocumentImageConstants;
import com.torneno.core.expr.portable.cdt.RecordLinkConstants;
import com.torneno.core.expr.portable.validation.opaqueid.OpaqueIdAttribute;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.OpaqueIdAttributeComponentRetriever;
import com.torneno.tempo.common.TempoUris;
import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.DocumentDownloadLink;
import com.torneno.type.cdt.DocumentImage;
import com.torneno.type.cdt.RecordLink;
import com.google.common.base.Preconditions;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * The opaque content types available for use in this UI
 */
public abstract class GwtOpaqueUris<T extends Component> {

  /**
   * Empty map to pass when there are no extra parameters; uri rejects null params, and this map is
   * only read, because its entries are copied into a fresh map.
   */
  public static final Map<String, Object> NO_PARAMS = Collections.emptyMap();
  private static final String TALSATRA_TV_JSON = "application/vnd.talsatra.tv+json";

  private static final String DOCUMENT_IMAGE_TEMPLATE_TYPE = TALSATRA_TV_JSON;

  /**
   * Download-link template keys are built with this null type, while document images use the JSON
   * media type above.
   */
  private static final String DOCUMENT_DOWNLOAD_LINK_TEMPLATE_TYPE = null;

  public final static GwtOpaqueUris<DocumentImage> DOCUMENT_IMAGE = new GwtOpaqueUris<DocumentImage>() {
    @Override
    OpaqueIdAttribute attribute() {
      return OpaqueIdAttribute.DOCUMENT_IMAGE;
    }

    @Override
    String uri(String id, String rel, Map<String, Object> params) {
      return uri0(id, rel, params);
    }

    @Override
    QName qname() {
      return DocumentImageConstants.QNAME;
    }

    @Override
    String templateType() {
      return DOCUMENT_IMAGE_TEMPLATE_TYPE;
    }
  };

  public final static GwtOpaqueUris<DocumentDownloadLink> DOCUMENT_DOWNLOAD_LINK = new GwtOpaqueUris<DocumentDownloadLink>() {
    @Override
    OpaqueIdAttribute attribute() {
      return OpaqueIdAttribute.DOCUMENT_DOWNLOAD_LINK;
    }

    @Override
    String uri(String id, String rel, Map<String, Object> params) {
      return uri0(id, rel, params);
    }

    @Override
    QName qname() {
      return DocumentDownloadLinkConstants.QNAME;
    }

    @Override
    String templateType() {
      return DOCUMENT_DOWNLOAD_LINK_TEMPLATE_TYPE;
    }
  };

  public final static GwtOpaqueUris<RecordLink> RECORD_LINK = new GwtOpaqueUris<RecordLink>() {
    @Override
    OpaqueIdAttribute attribute() {
      return OpaqueIdAttribute.RECORD_LINK;
    }

    @Override
    String uri(String id, String rel, Map<String, Object> params) {
      // Record links have no URI template here, so uri(component, ...) on RECORD_LINK throws after
      // the opaque id has been read.
      throw new UnsupportedOperationException();
    }

    @Override
    QName qname() {
      return RecordLinkConstants.QNAME;
    }

    @Override
    String templateType() {
      throw new UnsupportedOperationException();
    }
  };

  /** creates instances */
  private GwtOpaqueUris() {}

  abstract OpaqueIdAttribute attribute();

  /**
   * The opaque id corresponding to this attribute.
   *
   * @param component The component with this attribute you are getting the
   *        value for
   * @return The opaque id of the attribute
   */
  public final String value(T component) {
	  // Looks the id up by this constant's attribute, so each constant reads a different opaque id
	  // from the component.
	  return OpaqueIdAttributeComponentRetriever.value(component, attribute());
  }

  /**
   * The opaque uri corresponding to this content type.
   *
   * @param has The component with this attribute you are getting the
   *        value for (see {@link #value(Component)})
   * @param rel the link relation of the uri template
   * @param params parameters to add onto the uri
   * @return The opaque uri corresponding to this content type
   */
  public final String uri(T has, String rel, Map<String, Object> params) {
    Preconditions.checkNotNull(has, "config is null");
    // Params must be non-null because they are copied with putAll into the template arguments;
    // pass NO_PARAMS instead.
    Preconditions.checkNotNull(params, "params is null, use NO_PARAMS");
    return uri(value(has), rel, params);
  }

  abstract String uri(String id, String rel, Map<String, Object> params);

  final String uri0(String id, String rel, Map<String, Object> params) {
    return urlWithOpaqueId(id, rel, params);
  }

  private String urlWithOpaqueId(String id, String rel, Map<String, Object> params) {
    return uriLinkTemplate(rel).expand(uriTemplateParameters(id,params));
  }

  private UriTemplate uriLinkTemplate(String rel) {
    return uriTemplateProvider().getUriTemplate(uriTemplateKey(rel));
  }

  /**
   * The provider is fetched from GWTSystem on every call rather than cached, so GWTSystem must be
   * set up before any URI is built.
   */
  private static UriTemplateProvider uriTemplateProvider() {
    return GWTSystem.get().getUriTemplateProvider();
  }

  private UriTemplateKey uriTemplateKey(String rel) {
    // The key combines the constant's QName, the caller's rel and the template type, so the same
    // rel can resolve to a different template for each content type.
    return UriTemplateKey.builder(qname()).setRel(rel).setType(templateType()).build();
  }

  abstract QName qname();

  abstract String templateType();

  private static Map<String, Object> uriTemplateParameters(String id, Map<String, Object> params) {
    Map<String, Object> merged = Maps.newHashMap();
    // The id is put first and params are added after it, so a params entry under the same key
    // replaces the id; for example, params {k: "x"}, where k is the opaque content id key, expands
    // with "x".
    merged.put(TempoUris.Key.OPAQUE_CONTENT_ID.getKey(), id);
    merged.putAll(params);
    return merged;
  }

  @Override
  public String toString() {
    // Renders the attribute's foreign name in double quotes, so a name abc gives "abc", quotes
    // included.
    return '"' + attribute().foreignAttributeName() + '"';
  }
}
