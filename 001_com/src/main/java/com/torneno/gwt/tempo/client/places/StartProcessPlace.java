/*
 * Represents the start of a process, keyed by a process model id and an optional cache key, and
 * remembers the place it was opened from. getToken and the Tokenizer are inverses: the token is
 * the id, followed by "?parameters=" and the cache key when a cache key is present. The menu item
 * is taken from the previous place when that is a TempoPlace, so the menu stays on the section the
 * user came from.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Strings;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

public class StartProcessPlace extends TempoPlace implements HasPreviousPlace {
  public static final String CSS_CLASS_NAME = "tempo-start-process";
  public static final String TOKENIZER_KEY = "start-process";
  public static final String TOKEN_DELIMITER = "?parameters=";

  private String processModelOpaqueId;
  private String cacheKey;
  private Place previousPlace;

  public StartProcessPlace(final String processModelOpaqueId, final String cacheKey, final TempoPlace previousPlace) {
    this.processModelOpaqueId = processModelOpaqueId;
    this.cacheKey = cacheKey;
    this.previousPlace = previousPlace;
  }

  public String getProcessModelOpaqueId() {
    return processModelOpaqueId;
  }

  public String getCacheKey() {
    return cacheKey;
  }

  @Override
  public Place getPreviousPlace() {
    return previousPlace;
  }

  @Override
  public void setPreviousPlace(final Place previousPlace) {
    // Refuses a previous place that already has this place as an ancestor, since accepting it
    // would make the chain of previous places loop.
    if (PlaceUtils.hasAncestor(previousPlace, this)) {
      return;
    }
    this.previousPlace = previousPlace;
  }

  @Override
  public Constants.MenuItem getMenuItem() {
    if (previousPlace instanceof TempoPlace) {
      return ((TempoPlace)this.previousPlace).getMenuItem();
    }
    return Constants.MenuItem.START_PROCESS;
  }

  @Override
  public ViewTab getFacet() {
    return null;
  }

  @Override
  public TempoPlace create(final String token) {
    // Both create overloads return this same instance, ignoring their argument.
    return this;
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return null;
  }

  @Override
  public TempoPlace create(final TempoViewTab selectedFilter) {
    return this;
  }

  @Override
  public String getWindowTitle() {
    return "";
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    return null;
  }

  @Override
  public boolean hasLeftNav() {
    return false;
  }

  @Override
  public String getStyleName() {
    return CSS_CLASS_NAME;
  }

  @Override
  public String getTokenizerKey() {
    return TOKENIZER_KEY;
  }

  public String getToken() {
    // Example: id "pm1" with cache key "k9" gives "pm1?parameters=k9"; with a null or empty cache
    // key the token is just "pm1".
    return Strings.isNullOrEmpty(cacheKey) ? processModelOpaqueId : processModelOpaqueId + TOKEN_DELIMITER + cacheKey;
  }

  @Prefix(TOKENIZER_KEY)
  public static class Tokenizer implements PlaceTokenizer<StartProcessPlace> {
    @Override
    public StartProcessPlace getPlace(String token) {
      // A null token gives a place with an empty id and an empty cache key.
      if (token == null) {
        return new StartProcessPlace("", "", null);
      }
      // Splits at the first delimiter, so any later "?parameters=" stays inside the cache key:
      // "a?parameters=b?parameters=c" gives id "a" and cache key "b?parameters=c".
      int indexOfDeliminator = token.indexOf(TOKEN_DELIMITER);
      if (indexOfDeliminator < 0) {
        // Without the delimiter the whole token is the id and the cache key is empty, which
        // getToken turns back into the same token.
        return new StartProcessPlace(token, "", null);
      }
      String processModelOpaqueId = token.substring(0, indexOfDeliminator);
      String cacheKey = token.substring(indexOfDeliminator + TOKEN_DELIMITER.length(), token.length());
      return new StartProcessPlace(processModelOpaqueId, cacheKey, null);
    }
    @Override
    public String getToken(final StartProcessPlace place) {
      return place.getToken();
    }
  }

  @Override
  public String toString() {
    return TOKENIZER_KEY + ":" + getToken();
  }
}
