package com.talsatra.uri;

import javax.xml.namespace.QName;

/**
 * Builds the {@link UriTemplateKey} of a template in the context of the qualified name of what it
 * links from.
 */
public final class TemplateContext {

  private TemplateContext() {
  }

  /**
   * The context may be null; UriTemplateKey treats two null names as equal.
   */
  public static Builder builder(QName context) {
    return new Builder(context);
  }

  public static final class Builder {
    private final QName context;

    private Builder(QName context) {
      this.context = context;
    }

    /**
     * Rel and type stay null, so this key equals only keys that have neither set.
     */
    public UriTemplateKey build() {
      return UriTemplateKey.builder(context).build();
    }

    /**
     * The key of the template with the given relation and media type in this context; the key
     * does not depend on the target's qualified name or the profile.
     */
    public UriTemplateKey build(String rel, String type, QName target, String profile) {
      // A null rel or type stays null in the key.
      return UriTemplateKey.builder(context).setRel(rel).setType(type).build();
    }
  }
}
