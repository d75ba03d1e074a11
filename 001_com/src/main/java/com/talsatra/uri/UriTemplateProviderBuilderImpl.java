/*
 * Collects a host prefix and key-to-template entries, then build() gives a private Provider its
 * own copy of the map, so later builder changes do not reach providers already built. The provider
 * answers plain lookups from that map and derives relative templates by cutting the host prefix
 * off the template string and parsing the rest again. registerAll writes into the provider's map
 * and getUriTemplates returns that same map, so changes through either are seen by every caller.
 */
package com.talsatra.uri;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds a provider that keeps the templates in a map; later additions replace earlier ones of the
 * same key.
 */
public class UriTemplateProviderBuilderImpl implements UriTemplateProviderBuilder {

  /**
   * May stay null; then every relative lookup of a registered key throws.
   */
  private String hostPrefix;
  private final Map<UriTemplateKey, UriTemplate> templates = new HashMap<>();

  @Override
  public UriTemplateProviderBuilder hostPrefix(String hostPrefix) {
    this.hostPrefix = hostPrefix;
    return this;
  }

  @Override
  public UriTemplateProviderBuilder addUriTemplates(UriTemplateProvider provider) {
    if (provider != null) {
      // Entries from the other provider replace existing ones of the same key; a null provider is
      // ignored.
      templates.putAll(provider.getUriTemplates());
    }
    return this;
  }

  @Override
  public UriTemplateProviderBuilder addUriTemplate(UriTemplateKey key, UriTemplate template) {
    templates.put(key, template);
    return this;
  }

  @Override
  public UriTemplateProvider build() {
    // The copy is taken at build time, so the builder can keep adding and build again.
    return new Provider(hostPrefix, new HashMap<>(templates));
  }

  private static final class Provider implements UriTemplateProvider {
    private final String hostPrefix;
    private final Map<UriTemplateKey, UriTemplate> templates;

    Provider(String hostPrefix, Map<UriTemplateKey, UriTemplate> templates) {
      this.hostPrefix = hostPrefix;
      this.templates = templates;
    }

    @Override
    public UriTemplate getUriTemplate(UriTemplateKey key) {
      // null when the page registered none for the key: callers then build no link
      return templates.get(key);
    }

    @Override
    public UriTemplate getRelativeUriTemplate(UriTemplateKey key) {
      UriTemplate uriTemplate = getUriTemplate(key);
      if (uriTemplate == null) {
        throw new IllegalStateException("No URI template is registered for " + key);
      }
      String template = uriTemplate.getTemplate();
      if (hostPrefix == null || !template.startsWith(hostPrefix)) {
        throw new IllegalStateException("The URI template " + template + " does not start with the host prefix " + hostPrefix);
      }
      // A new template object is built on each call.
      return new UriTemplateFactoryImpl().build(template.substring(hostPrefix.length()));
    }

    @Override
    public Map<UriTemplateKey, UriTemplate> getUriTemplates() {
      // Returns the provider's live map, not a copy.
      return templates;
    }

    @Override
    public void registerAll(Map<UriTemplateKey, UriTemplate> templates) {
      this.templates.putAll(templates);
    }
  }
}
