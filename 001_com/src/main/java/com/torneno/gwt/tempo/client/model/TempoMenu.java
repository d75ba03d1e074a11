/*
 * One navigation menu entry: a menu item constant, an href, a title and a selected flag. The title
 * and flag can change after construction, so a translated title can replace the initial one.
 * Equality and hashing use only menuItem, so two entries with different titles, hrefs or selection
 * compare equal, for example in a set. getTempoPlace looks up the place for the item's suffix
 * through TempoPlaceFactory.
 */
package com.torneno.gwt.tempo.client.model;

import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.places.TempoPlaceFactory;
import com.torneno.tempo.common.Constants;
import com.google.common.base.Objects;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

public class TempoMenu {
  private final Constants.MenuItem menuItem;
  private final SafeUri href;
  private String title;
  private boolean selected;

  public TempoMenu(Constants.MenuItem menuItem, String title, String href) {
    this.menuItem = menuItem;
    this.title = title;
    // The href string is wrapped as a SafeUri once, at construction.
    this.href = UriUtils.fromString(href);
  }
  public TempoPlace getTempoPlace(){
    return TempoPlaceFactory.getTempoPlace(menuItem.getSuffix());
  }

  public Constants.MenuItem getMenuItem() {
    return menuItem;
  }

  public String getTitle() {
    return title;
  }

  // Mutable to support updating the translated title
  public void setTitle(final String title) {
    this.title = title;
  }

  public SafeUri getHref() {
    return href;
  }

  public boolean isSelected() {
    return selected;
  }

  /**
   * Hashes only menuItem so that it matches equals; changing the title or selection keeps the hash
   * the same.
   */
  @Override
  public int hashCode() {
    return Objects.hashCode(menuItem);
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj instanceof TempoMenu) {
    final TempoMenu that = (TempoMenu) obj;
    return Objects.equal(this.menuItem, that.menuItem);
    } else {
      return false;
    }
  }

  /**
   * @param selected the selected to set
   */
  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  @Override
  public String toString() {
    return "TempoMenu [title=" + title + ", menuItem=" + menuItem + ", selected=" + selected + "]";
  }
}
