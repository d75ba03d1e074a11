package com.torneno.tempo.common.shared.filters;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;

/** A tab given by its feed href and filter link rel; tabs of one class are the same tab when their rels are. */
public abstract class HrefViewTab implements ViewTab {

  protected final String href;
  protected final String rel;

  protected HrefViewTab(String href, String rel) {
    this.href = href;
    this.rel = rel;
  }

  @Override
  public String getRel() {
    return rel;
  }

  @Override
  public String getLinkUrl(ImmutableMap<Parameter, String> parameters) {
    return ViewTabUrls.build(href, parameters);
  }

  @Override
  public boolean equals(Object obj) {
    // Equal when classes and rels match; the href is ignored, so same-rel tabs with different
    // hrefs are equal. A null rel equals a null rel.
    return obj != null && obj.getClass() == getClass() && Objects.equal(rel, ((HrefViewTab) obj).rel);
  }

  @Override
  public int hashCode() {
    // Hashes the rel alone, consistent with equals.
    return Objects.hashCode(rel);
  }
}
