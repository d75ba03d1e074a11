/*
 * Immutable sort option holding a title, a link and a selected flag. The constructor is
 * package-private, so only code in this model package creates items.
 */
package com.torneno.gwt.tempo.client.model;

import com.google.gwt.safehtml.shared.SafeUri;

public class SortItem {
  private final String title;
  private final SafeUri link;
  private final boolean isSelected;

  SortItem(final String title, final SafeUri link, final boolean isSelected) {
    this.title = title;
    this.link = link;
    this.isSelected = isSelected;
  }

  public SafeUri getLink() {
    return link;
  }

  public String getTitle() {
    return title;
  }

  public boolean isSelected() {
    return isSelected;
  }
}
