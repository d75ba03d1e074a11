package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Objects;
import com.google.common.base.Preconditions;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The place for the news screen. It contains a ViewTab value that represents the selected
 * sub-place. The Tokenizer ensures that a null value of ViewTab is never created:
 * 
 * If an unrecognized ViewTab is specified the created place will be for the HOME ViewTab
 * 
 * If no ViewTab is specified the default place is used
 */
public class NewsPlace extends TempoPlace {
  /**
   * This key matches the tokenizer prefix.
   */
  private static final String KEY = "news";
  public static final String CSS_CLASS_NAME = "talsatra-news";
  /**
   * Created while the class initializes, so Constants.DEFAULT_NEWS_VIEWTAB must be visible;
   * otherwise the precondition fails during class loading.
   */
  public static final NewsPlace DEFAULT = new NewsPlace(Constants.DEFAULT_NEWS_VIEWTAB);
  private TempoViewTab tempoFacet;

  /**
   * Despite the annotation, a null facet throws NullPointerException in the visibility check.
   */
  public NewsPlace(@Nullable ViewTab facet) {
    this(new TempoViewTab(facet));
    // Only visible tabs may back a news place.
    Preconditions.checkArgument(facet.isVisible());
  }

  public NewsPlace(TempoViewTab facet) {
    this.tempoFacet = (facet == null) ? new TempoViewTab(Constants.DEFAULT_NEWS_VIEWTAB) : facet;
  }

  @Override
  @Nonnull
  public ViewTab getFacet() {
    return tempoFacet.getFilter();
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return tempoFacet;
  }

  @Override
  public String toString() {
    return "NewsPlace: " + tempoFacet;
  }

  @Prefix("news")
  public static class Tokenizer implements PlaceTokenizer<NewsPlace> {
    public static final String PREFIX = "news";

    public static NewsPlace create(String token) {
      NewsViewTabs f = NewsViewTabs.getViewTabBySuffix(token);
      // Unknown suffixes map to HOME, so the f != null test below always holds.
      if (f == null) {
        f = NewsViewTabs.HOME;
      }

      // blank tokens and the search tab fall back to the default place
      if (StringUtils.isNotBlank(token) && f != null && f != NewsViewTabs.SEARCH) {
        return new NewsPlace(f);
      }
      return DEFAULT;
    }

    @Override
    public String getToken(NewsPlace place) {
      return place.tempoFacet.getFilter().getSuffix();
    }

    @Override
    public NewsPlace getPlace(String token) {
      return create(token);
    }
  }

  @Override
  public TempoPlace create(String facet) {
    return Tokenizer.create(facet);
  }

  @Override
  public Constants.MenuItem getMenuItem() {
    return Constants.MenuItem.NEWS;
  }

  @Override
  public TempoPlace create(TempoViewTab tempoFacet) {
    return new NewsPlace(tempoFacet);
  }

  @Override
  public boolean equals(Object that) {
    // Equality and hashCode depend only on the facet, so places with equal tabs are
    // interchangeable as keys.
    if (that instanceof NewsPlace) {
      return Objects.equal(this.tempoFacet, ((NewsPlace) that).tempoFacet);
    }
    return false;
  }

  @Override
  public boolean isFeedView() {
    return true;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(tempoFacet);
  }

  @Override
  public String getWindowTitle() {
    return DEFAULT_TEXT.news();
  }

  @Override
  public String getTokenizerKey() {
    return Tokenizer.PREFIX;
  }

  @Override
  public String getStyleName() {
    return CSS_CLASS_NAME;
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    return new TempoViewTab(Constants.DEFAULT_NEWS_VIEWTAB);
  }
}
