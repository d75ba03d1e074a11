package com.torneno.gwt.tempo.client.model;

import com.google.common.base.Objects;

/**
 * A link of a Tempo feed or entry: rel, title, href, MIME type and details. Links are equal when all five are.
 */
public class Link {
  private final String rel;
  private final String title;
  private final String href;
  private final String mimeType;
  private final String details;

  /**
   * A link with only a title and an href; rel, MIME type and details are null.
   */
  public Link(String title, String href) {
    this(null, title, href, null, null);
  }

  public Link(String rel, String title, String href, String mimeType, String details) {
    this.rel = rel;
    this.title = title;
    this.href = href;
    this.mimeType = mimeType;
    this.details = details;
  }

  public String getRel() {
    return rel;
  }

  public String getTitle() {
    return title;
  }

  public String getHref() {
    return href;
  }

  public String getMimeType() {
    return mimeType;
  }

  public String getDetails() {
    return details;
  }

  /** Null-safe equality, for the equals of subclasses. */
  protected static boolean equal(Object a, Object b) {
    return Objects.equal(a, b);
  }

  /** Whether the other object may equal this link; subclasses that add state override it. */
  public boolean canEqual(Object other) {
    // A subclass that adds fields overrides this to accept only its own kind, so a plain link
    // never equals it.
    return other instanceof Link;
  }

  @Override
  public boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    if (!(other instanceof Link)) {
      return false;
    }
    Link that = (Link) other;
    // Asking that.canEqual(this) as well as checking instanceof keeps equals symmetric between a
    // link and a subclass instance.
    return that.canEqual(this) && equal(rel, that.rel) && equal(title, that.title) && equal(href, that.href)
        && equal(mimeType, that.mimeType) && equal(details, that.details);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the five fields equals compares, so equal links always hash alike.
    return Objects.hashCode(rel, title, href, mimeType, details);
  }

  @Override
  public String toString() {
    return getClass().toString() + " [rel=" + rel + ",title=" + title + ",href=" + href + ",mimeType=" + mimeType
        + ",details=" + details + "]";
  }
}
