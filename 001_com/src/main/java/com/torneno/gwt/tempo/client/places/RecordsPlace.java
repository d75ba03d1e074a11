/*
 * Models the records list page, either for all records or for one record type, optionally with a
 * search query. Each place keeps a feed URL, a record type and a view tab wrapper. It builds its
 * history token once, in the constructor, from the view tab and a map holding the record type and
 * query. The nested tokenizer works the other way round. It prefixes the token and tries a record
 * type search template, then a record type view template. When the token names no type, it falls
 * back to the all-records view with the base URL.
 */
package com.torneno.gwt.tempo.client.places;

import static com.torneno.tempo.common.Constants.DEFAULT_RECORDS_VIEWTAB;
import static com.torneno.tempo.common.TempoUris.Templates.RECORD_TYPE_LIST_SEARCH_URL;
import static com.torneno.tempo.common.TempoUris.Templates.RECORD_TYPE_LIST_VIEW_URL;

import com.talsatra.uri.UriTemplateKey;
import com.torneno.common.query.Facet;
import com.torneno.core.expr.portable.cdt.TempoRecordTypeLinkConstants;
import com.torneno.core.expr.portable.cdt.TempoRecordsTabLinkConstants;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.AppConfig;
import com.torneno.tempo.common.Constants.MenuItem;
import com.torneno.tempo.common.Constants.TempoUrls;
import com.torneno.tempo.common.TempoUris.Key;
import com.torneno.tempo.common.shared.filters.RecordsViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab.Parameter;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RecordsPlace extends TempoPlace {

 public static final UriTemplateKey RECORD_TYPE_LIST_KEY = UriTemplateKey.builder(TempoRecordsTabLinkConstants.QNAME).setRel("x-data-request").build();
 /**
  * The instance list and instance search keys share one qualified name and differ only in rel.
  */
 public static final UriTemplateKey RECORD_INSTANCE_LIST_KEY = UriTemplateKey.builder(TempoRecordTypeLinkConstants.QNAME).setRel("x-data-request").build();  public static final UriTemplateKey RECORD_INSTANCE_LIST_SEARCH_KEY = UriTemplateKey.builder(TempoRecordTypeLinkConstants.QNAME).setRel("x-data-search").build();


  private static final String KEY = "records";
  /**
   * Computed once when the class loads, from the system root context and the expanded records API
   * URL.
   */
  private static final String BASE_URL = GWTSystem.get().getRootContext() + "/" + TempoUrls.RECORDS_API.expand();
  /**
   * Shared by every place created without a view tab.
   */
  private static final TempoViewTab TEMPO_VIEWTAB = new TempoViewTab(DEFAULT_RECORDS_VIEWTAB);
  private final String recordType;
  private final String token;
  private final SafeUri feedUrl;
  private final TempoViewTab tempoFacet;
  private List<Facet<?>> allFacets;
  private String query = null;
  public static final String CSS_CLASS_NAME = "talsatra-records";

  /**
   * The all-records place: no record type, the base URL and the shared default view tab.
   */
  public static final RecordsPlace DEFAULT = new RecordsPlace(null, UriUtils.fromString(BASE_URL), (ViewTab) null);

  public RecordsPlace(String recordType, SafeUri feedUrl, ViewTab filter) {
    // A null filter falls back to the shared default wrapper; each place gets its own new, empty
    // facet id set.
    this(recordType, feedUrl, new HashSet<String>(), filter == null ? TEMPO_VIEWTAB : new TempoViewTab(filter));
  }

  public RecordsPlace(String recordType, SafeUri url, Set<String> facetIds, TempoViewTab filter) {
    this(recordType, url, facetIds, filter, null);
  }

  public RecordsPlace(String recordType, SafeUri url, String query) {
    // Search places always use the SEARCH view tab; the null facet id set becomes an empty set in
    // the private constructor.
    this(recordType, url, null, new TempoViewTab(RecordsViewTab.SEARCH), query);
  }

  private RecordsPlace(String recordType, SafeUri url, Set<String> facetIds, TempoViewTab filter, String query) {
    this.recordType = recordType;
    this.feedUrl = url;
    setIdsToFilterOn(facetIds == null ? new HashSet<String>() : facetIds);
    this.tempoFacet = filter == null ? TEMPO_VIEWTAB : filter;
    // The wrapper's filter must be a RecordsViewTab; any other ViewTab makes this cast throw
    // ClassCastException.
    RecordsViewTab viewTab = (RecordsViewTab) tempoFacet.getFilter();
    this.query = query;

    // The record type is always present, as an empty string when null, while the query is added
    // only when non-empty. For example, type null with query null gives a map holding only
    // RECORD_TYPE mapped to an empty string.
    Map<Parameter, String> params = Maps.newHashMap();
    params.put(Parameter.RECORD_TYPE, Strings.nullToEmpty(recordType));
    if (!Strings.isNullOrEmpty(query)) {
      params.put(Parameter.QUERY, query);
    }
    // Computed once here; later calls such as setAllFacets do not change the token.
    token = viewTab.getToken(ImmutableMap.copyOf(params));
    allFacets = Lists.newArrayList();
  }

  @Override
  public ViewTab getFacet() {
    return tempoFacet.getFilter();
  }

  public String getToken() {
    return token;
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return tempoFacet;
  }

  public SafeUri getFeedUrl() {
    return feedUrl;
  }

  public String getRecordType() {
    return recordType;
  }

  /**
   * True when the modern record type list is enabled in config, and also whenever a record type is
   * set, even with that flag off.
   */
  public boolean shouldUseReact() {
    return AppConfig.create().isModernRecordTypeListEnabled() || !Strings.isNullOrEmpty(recordType);
  }

  @Prefix("records")
  public static class Tokenizer implements PlaceTokenizer<RecordsPlace> {

    public static final String PREFIX = "records";

    public static RecordsPlace create() {
      return create("");
    }

    /**
     * The token is prefixed with tempo/records/ before matching. A token without /type/, such as
     * the empty one, gives the all-records place with the ALL view tab, whatever else it holds.
     * With /type/, the search template is tried first and yields a search place. Anything thrown
     * there falls through to the view template, whose view tab suffix then selects the tab.
     */
    public static RecordsPlace create(String inputToken) {
      final String prefix = "tempo/records/";
      inputToken = prefix + inputToken;
      String url;
      String suffix;
      String query = null;
      String recordType = "";
      boolean isRecordType = inputToken.contains("/type/");
      
      if (!isRecordType) {
        url = RecordsPlace.BASE_URL;
        suffix = RecordsViewTab.ALL.getSuffix();
      } else {
        try {
          Map<String, Object> attributeMap = RECORD_TYPE_LIST_SEARCH_URL.match(inputToken);
          
          final String url1 = GWTSystem.get().getRootContext() + "/" +
          com.torneno.tempo.common.Constants.TempoUrls.RECORD_TYPE.expand(attributeMap.get(Key.RECORD_TYPE_STUB.getKey()));
          query = attributeMap.get(Key.SEARCH_QUERY.getKey()).toString();
          recordType = attributeMap.get(Key.RECORD_TYPE_STUB.getKey()).toString();
          return new RecordsPlace(recordType, UriUtils.fromString(url1), query);
        }catch (Throwable e) {
          // Not a search token: read it as a record type view tab instead
          Map<String, Object> attributeMap = RECORD_TYPE_LIST_VIEW_URL.match(inputToken);
          url = GWTSystem.get().getRootContext() + "/" +
          com.torneno.tempo.common.Constants.TempoUrls.RECORD_TYPE.expand(attributeMap.get(Key.RECORD_TYPE_STUB.getKey()));
          suffix = attributeMap.get(Key.VIEW_TAB.getKey()).toString();
          recordType = attributeMap.get(Key.RECORD_TYPE_STUB.getKey()).toString();
        }
      }
      
      // Reached by the all-records branch and the view-template branch only; the search branch has
      // already returned.
      final RecordsViewTab view = RecordsViewTab.getViewTabBySuffix(suffix);
      return new RecordsPlace(recordType, UriUtils.fromString(url), view);
    }

    @Override
    public RecordsPlace getPlace(String token) {
      return create(token);
    }

    @Override
    public String getToken(RecordsPlace place) {
      return place.getToken();
    }
  }

  @Override
  public TempoPlace create(String facet) {
    return Tokenizer.create(facet);
  }

  @Override
  public MenuItem getMenuItem() {
    return MenuItem.RECORDS;
  }

  /**
   * Rebuilt from the tab's suffix alone through the tokenizer, so this place's record type and
   * query are not carried over. A suffix without /type/ yields the all-records place with the ALL
   * tab.
   */
  @Override
  public RecordsPlace create(TempoViewTab tempoFacet) {
    return Tokenizer.create(tempoFacet.getFilter().getSuffix());
  }

  @Override
  public String getWindowTitle() {
    return null;
  }

  @Override
  public String getTokenizerKey() {
    return KEY;
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(feedUrl);
  }

  @Override
  public boolean equals(Object obj) {
    // Compares record types only, with two null types counted as equal; feed URL, view tab and
    // query are not compared.
    if (obj instanceof RecordsPlace) {
      RecordsPlace that = (RecordsPlace) obj;
      return Objects.equal(this.recordType, that.recordType);
    }
    return false;
  }

  @Override
  public String getStyleName() {
    return CSS_CLASS_NAME;
  }

  public String getQuery() {
    return query;
  }

  public List<Facet<?>> getAllFacets() {
    return allFacets;
  }

  /**
   * Copies into the existing list rather than replacing it, so a list obtained earlier from
   * getAllFacets sees the new contents.
   */
  public void setAllFacets(List<Facet<?>> allFacets) {
    this.allFacets.clear();
    this.allFacets.addAll(allFacets);
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    // A new wrapper on each call, separate from the shared one used for null filters.
    return new TempoViewTab(DEFAULT_RECORDS_VIEWTAB);
  }

  @Override
  public boolean hasLeftNav() {
    return false;
  }
}
