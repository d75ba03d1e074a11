/*
 * Represents a single news feed entry, identified only by its id string. The nested Tokenizer maps
 * the part after "news/entry" to the id and back, and returns no place for a blank token.
 * Facet-related methods return null.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.FeedEntryCategory;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

public class EntryDetailPlace extends TempoPlace {
  public static final String CSS_CLASS_NAME = "talsatra-news-entry";
  private final String id;
  private static final String KEY = "entry";

  public EntryDetailPlace(String id) {
    this.id = id;
  }

  public boolean isValidEntry() {
    // Entries whose id begins with the social task prefix are rejected; a null id would throw
    // NullPointerException here.
    return !getId().startsWith(FeedEntryCategory.SOCIAL_TASK.getIdPrefix());
  }

  public String getId() {
    return id;
  }

  @Override
  public String toString() {
    return KEY + ":" + id;
  }

  @Prefix("news/entry")
  public static class Tokenizer implements PlaceTokenizer<EntryDetailPlace> {
    public static final String PREFIX = "news/entry";

    @Override
    public EntryDetailPlace getPlace(String token) {
      if (StringUtils.isNotBlank(token)) {
        return new EntryDetailPlace(token);
      }
      // Blank or null tokens give no place, rather than an entry with an empty id.
      return null;
    }

    @Override
    public String getToken(EntryDetailPlace place) {
      return place.getId();
    }
  }

  @Override
  public TempoPlace create(String facet) {
    // The string is taken as the entry id, not as a facet.
    return new EntryDetailPlace(facet);
  }

  @Override
  public Constants.MenuItem getMenuItem() {
    return Constants.MenuItem.NEWS;
  }

  @Override
  public ViewTab getFacet() {
    return null;
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return null;
  }

  @Override
  public TempoPlace create(TempoViewTab selectedFilter) {
    return null;
  }

  @Override
  public String getWindowTitle() {
    return "";
  }

  @Override
  public String getTokenizerKey() {
    return KEY;
  }

  @Override
  public String getStyleName() {
    return CSS_CLASS_NAME;
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    // A new TempoViewTab is built on each call.
    return new TempoViewTab(Constants.DEFAULT_NEWS_VIEWTAB);
  }
}
