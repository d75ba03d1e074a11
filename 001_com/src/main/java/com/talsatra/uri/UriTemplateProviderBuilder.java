/*
 * Each setter is declared to return the builder type, allowing chained calls that end in build().
 */
package com.talsatra.uri;

/**
 * Builds a {@link UriTemplateProvider}.
 */
public interface UriTemplateProviderBuilder {

  UriTemplateProviderBuilder hostPrefix(String hostPrefix);

  UriTemplateProviderBuilder addUriTemplates(UriTemplateProvider provider);

  UriTemplateProviderBuilder addUriTemplate(UriTemplateKey key, UriTemplate template);

  UriTemplateProvider build();
}
