/*
 * Keys are value objects used for lookups: equals and hashCode compare all three fields, each of
 * which may be null, and two nulls count as equal. Keys are made only through Builder, which
 * starts from the qualified name and leaves rel and type null unless they are set.
 */
package com.talsatra.uri;

import javax.xml.namespace.QName;

/**
 * Identifies a URI template by the qualified name of what it links from, the link relation and
 * the media type.
 */
public final class UriTemplateKey {

  private final QName qname;
  private final String rel;
  private final String type;

  private UriTemplateKey(QName qname, String rel, String type) {
    this.qname = qname;
    this.rel = rel;
    this.type = type;
  }

  public static Builder builder(QName qname) {
    return new Builder(qname);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof UriTemplateKey)) {
      return false;
    }
    UriTemplateKey other = (UriTemplateKey) obj;
    return same(qname, other.qname) && same(rel, other.rel) && same(type, other.type);
  }

  private static boolean same(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  @Override
  public int hashCode() {
    // Combines the three hashes as a base-31 polynomial with null counted as 0, keeping it
    // consistent with equals.
    return (qname == null ? 0 : qname.hashCode()) * 31 * 31 + (rel == null ? 0 : rel.hashCode()) * 31
        + (type == null ? 0 : type.hashCode());
  }

  @Override
  public String toString() {
    return qname + (rel == null ? "" : " rel=" + rel) + (type == null ? "" : " type=" + type);
  }

  public static final class Builder {
    private final QName qname;
    private String rel;
    private String type;

    private Builder(QName qname) {
      this.qname = qname;
    }

    public Builder setRel(String rel) {
      this.rel = rel;
      return this;
    }

    public Builder setType(String type) {
      this.type = type;
      return this;
    }

    /**
     * Each call makes a new key from the builder's current fields, so the same builder can be
     * reused.
     */
    public UriTemplateKey build() {
      return new UriTemplateKey(qname, rel, type);
    }
  }
}
