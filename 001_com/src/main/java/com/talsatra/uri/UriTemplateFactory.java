package com.talsatra.uri;

/**
 * Builds {@link UriTemplate}s from their template text.
 */
public interface UriTemplateFactory {

  /**
   * Parses the text into a new template on each call.
   */
  UriTemplate build(String template);
}
