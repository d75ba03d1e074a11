/*
 * Models the reports screen as a navigation place, pairing a feed URL with a reports view tab and
 * an optional search query. Every constructor funnels into the private one, which falls back to
 * the default tab when none is given and precomputes the history token from the tab and query. The
 * nested Tokenizer turns a history token back into a place, first as a search URL and then as a
 * report list feed URL. Equality and hashing look only at the view tab, so two places with
 * different queries or feed URLs compare equal.
 */
package com.torneno.gwt.tempo.client.places;

import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.torneno.tempo.common.shared.filters.ReportsViewTabs;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ReportsPlace extends TempoPlace {
  private static final String KEY = "reports";
  public static final String CSS_CLASS_NAME = "talsatra-" + KEY;
  /**
   * Default tab, used when a constructor receives a null filter and returned by getDefaultViewTab.
   */
  private static final TempoViewTab TEMPO_VIEWTAB = new TempoViewTab(Constants.DEFAULT_REPORTS_VIEWTAB);
  private final TempoViewTab tempoFacet;
  /**
   * Changing this through setQuery does not rebuild token, which keeps the query given at
   * construction.
   */
  private String query = null;
  private final SafeUri feedUrl;
  private final String token;
  /**
   * Computed once at class load from the root context, so every place built from a query or a bare
   * facet shares this feed URL.
   */
  private static final String BASE_URL = GWTSystem.get().getRootContext() + "/" + TempoUris.reportListFeed();
  private static final Logger LOG = Logger.getLogger(ReportsPlace.class.getName());
  /**
   * Declared after BASE_URL and TEMPO_VIEWTAB because its constructor reads both; declared
   * earlier, it would see them still null.
   */
  public static final ReportsPlace DEFAULT = new ReportsPlace(TEMPO_VIEWTAB);

  public ReportsPlace(final TempoViewTab facet) {
    this(UriUtils.fromString(BASE_URL), facet, null);

  }

  public ReportsPlace(final String query) {
    this(UriUtils.fromString(BASE_URL), query);
  }

  public ReportsPlace(final ViewTab facet) {
    this(new TempoViewTab(facet));
  }

  public ReportsPlace(final SafeUri url, final String query) {
    this(url, new TempoViewTab(ReportsViewTabs.SEARCH), query);
  }

  public ReportsPlace(final SafeUri url, final TempoViewTab filter) {
    this(url, filter, null);
  }

  private ReportsPlace(final SafeUri url, final TempoViewTab filter, final String query) {
    this.feedUrl = url;
    this.tempoFacet = filter == null ? TEMPO_VIEWTAB : filter;
    this.query = query;

    // The cast requires the facet's filter to be a ReportsViewTabs; any other ViewTab fails here
    // with a ClassCastException.
    ReportsViewTabs viewTab = (ReportsViewTabs) tempoFacet.getFilter();
    final Map<ViewTab.Parameter, String> params = Maps.newHashMap();
    // Null and empty queries add no QUERY parameter, so the token is the tab's plain token.
    if (!Strings.isNullOrEmpty(query)) {
      params.put(ViewTab.Parameter.QUERY, query);
    }
    this.token = viewTab.getToken(ImmutableMap.copyOf(params));
  }

  public ReportsPlace(final SafeUri feedUri, final ViewTab filter) {
    this(feedUri, filter == null ? TEMPO_VIEWTAB : new TempoViewTab(filter), null);
  }

  @Prefix("reports")
  public static class Tokenizer implements PlaceTokenizer<ReportsPlace> {

    public static final String PREFIX = "reports";

    /**
     * The prefix is added back so the token can be matched against full URI templates.
     */
    public static ReportsPlace create(String token) {
      String prefix = "tempo/reports/";
      token = prefix + token;

      /* Two attempts are made. The first tries to match against a normal reports search.
      If it fails, the token is treated as one of the report list views.
       */
      String query = null;

      try {
        Map<String, Object> attributeMap = TempoUris.Templates.REPORT_LIST_SEARCH_URL.match(token);
        String url = GWTSystem.get().getRootContext() + "/" + TempoUris.Templates.REPORT_LIST_FEED.expand(attributeMap);

        ReportsViewTabs.SEARCH.getSuffix();
        // The query is read from the matched attributes; if the match or this lookup throws, the
        // catch below falls through to the list-feed form.
        query = (attributeMap.get(TempoUris.Key.SEARCH_QUERY.getKey())).toString();

        return new ReportsPlace(UriUtils.fromString(url), query);
      } catch (Throwable e) {
        // Logged at FINE because a failed search match is the normal path for list-view tokens.
        LOG.log(Level.FINE, "Unable to match '" + token + "' to REPORT_LIST_SEARCH_URL: " + TempoUris.Templates.REPORT_LIST_SEARCH_URL);
      }

      Map<String, Object> attributeMap = TempoUris.Templates.REPORT_LIST_FEED_URL.match(token);
      String url = GWTSystem.get().getRootContext() + "/" + TempoUris.Templates.REPORT_LIST_FEED.expand(attributeMap);
      // The fallback always selects the tab whose suffix equals the ALL tab's suffix, whatever
      // view the token named.
      String suffix = ReportsViewTabs.ALL.getSuffix();
      ReportsViewTabs view = ReportsViewTabs.getViewTabBySuffix(suffix);
      return new ReportsPlace(UriUtils.fromString(url), view);
    }

    @Override
    public String getToken(final ReportsPlace place) {
      return place.getToken();
    }

    @Override
    public ReportsPlace getPlace(String token) {
      return create(token);
    }
  }

  @Override
  public TempoPlace create(final String token) {
    return Tokenizer.create(token);
  }

  /**
   * Returns the shared base feed URL, not the feedUrl this place was built with.
   */
  public SafeUri getUrl() {
    return UriUtils.fromString(BASE_URL);
  }

  @Override
  public Constants.MenuItem getMenuItem() {
    return Constants.MenuItem.REPORTS;
  }

  @Override
  public String getTokenizerKey() {
    return KEY;
  }

  @Override
  public ViewTab getFacet() {
    return tempoFacet.getFilter();
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return tempoFacet;
  }

  @Override
  public TempoPlace create(final TempoViewTab tempoFacet) {
    // Uses only the filter, so the new place has the base feed URL and no query.
    return new ReportsPlace(tempoFacet.getFilter());
  }

  @Override
  public String getStyleName() {
    return "talsatra-reports";
  }

  @Override
  public String getWindowTitle() {
    return DEFAULT_TEXT.reports();
  }

  @Override
  public boolean equals(Object that) {
    if (that instanceof ReportsPlace) {
      return Objects.equal(this.tempoFacet, ((ReportsPlace) that).tempoFacet);
    }
    return false;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(tempoFacet);
  }

  public String getQuery() {
    return query;
  }

  public void setQuery(String searchQuery) {
    query = searchQuery;
  }

  public String getToken() {
    return token;
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    return TEMPO_VIEWTAB;
  }
}
