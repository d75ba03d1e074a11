package com.talsatra.uri;

import java.util.Map;

/**
 * Holds the URI templates the server announced, by key.
 */
public interface UriTemplateProvider {

  /** @return the template registered for the key, or null when there is none */
  UriTemplate getUriTemplate(UriTemplateKey key);

  /**
   * The template with the host prefix taken off its front.
   * @throws IllegalStateException when there is no such template or it does not start with the
   *         host prefix
   */
  UriTemplate getRelativeUriTemplate(UriTemplateKey key);

  Map<UriTemplateKey, UriTemplate> getUriTemplates();

  void registerAll(Map<UriTemplateKey, UriTemplate> templates);
}
