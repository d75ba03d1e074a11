package com.torneno.suite.cfg;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The features a client supports, sent to the server in the client-features header as a
 * comma-separated list of names.
 */
public final class Features {
  /**
   * Only the builder is used; this class is never instantiated.
   */
  private Features() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /** Collects feature names, each once, in the order added. */
  public static final class Builder {
    /**
     * A LinkedHashSet keeps names in the order added and drops repeats, so
     * sailForms().taskPreview().sailForms() builds "sail-forms,task-preview".
     */
    private final Set<String> names = new LinkedHashSet<String>();

    private Builder add(String name) {
      names.add(name);
      return this;
    }

    public Builder sailForms() {
      return add("sail-forms");
    }

    public Builder taskPreview() {
      return add("task-preview");
    }

    public Builder recordNews() {
      return add("record-news");
    }

    public Builder compactUriTemplates() {
      return add("compact-uri-templates");
    }

    public Builder relativeUriTemplates() {
      return add("relative-uri-templates");
    }

    public Builder bodyUriTemplates() {
      return add("body-uri-templates");
    }

    public Builder twoPartRecordTagUri() {
      return add("two-part-record-tag-uri");
    }

    public Builder implicitSystypeNamespace() {
      return add("implicit-systype-namespace");
    }

    public Builder opaqueTaskId() {
      return add("opaque-task-id");
    }

    public Builder partialRendering() {
      return add("partial-rendering");
    }

    /** @return the names, comma-separated */
    public String build() {
      // A comma goes only between names, never first or last; an empty builder gives an empty
      // string.
      StringBuilder header = new StringBuilder();
      for (String name : names) {
        if (header.length() > 0) {
          header.append(',');
        }
        header.append(name);
      }
      return header.toString();
    }
  }
}
