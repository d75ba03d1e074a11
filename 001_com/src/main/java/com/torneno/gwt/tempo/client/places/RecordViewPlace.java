/*
 * Models the page for one record dashboard and converts between its web URL, its feed URI and the
 * dashboard tab it shows. A place is built in one of two ways. The first uses record reference
 * parts (id, dashboard name and an optional related action id) and expands URL templates from
 * them. The second takes an existing web URL plus a tab and matches templates against that URL to
 * derive the feed URI. The nested tokenizer parses a history token by testing templates in a fixed
 * order to pick a constructor, and it uses the dashboard URL itself as the token, so equality and
 * hashing rest on that URL.
 */
package com.torneno.gwt.tempo.client.places;

import com.talsatra.uri.UriTemplate;
import com.torneno.gwt.ui.HasViews;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.tempo.common.Constants.MenuItem;
import com.torneno.tempo.common.TempoUris;
import com.torneno.tempo.common.TempoUris.Key;
import com.torneno.tempo.common.TempoUris.Templates;
import com.torneno.tempo.common.UriTemplateUtils;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab.Tabs;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableSet;
import com.google.gwt.core.client.GWT;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.place.shared.PlaceTokenizer;
import com.google.gwt.place.shared.Prefix;
import com.google.gwt.safehtml.shared.SafeUri;

import java.util.Map;
import java.util.logging.Logger;

/**
 * Represents a single record dashboard page.
 */
public class RecordViewPlace extends TempoPlace implements HasViews {

  private static final int MAX_ENTRIES_COUNT = -1;
  private static final Logger LOG = Logger.getLogger(RecordViewPlace.class.getName());
  private static final String TOKENIZER_KEY = "RECORD_DASHBOARD";
  public static final String STYLE_NAME = "talsatra-record-details";

  private final String recordDashboardUrl;
  private final String recordDashboardFeedUri;
  private final String viewUrlStub;
  private final String relatedActionId;
  /**
   * Null until setTransparentQuickTaskId is called; it is not part of the token or of equality.
   */
  private String transparentQuickTaskId = null;
  /**
   * Set only by getFeedUriFromWebUri, for record detail URLs of the news dashboard; null on every
   * other path.
   */
  private String recordDashboardNewsUri;
  private final Tabs viewTabType;
  /**
   * viewTab and tempoViewTab are set by initViewTab for the news and summary tabs only, and stay
   * null otherwise.
   */
  private ViewTab viewTab;
  private MenuItem menuItem;
  private TempoViewTab tempoViewTab;
  private final int maxEntriesCount;

  public RecordViewPlace(String opaqueRecordRefId, String dashboardName, String relatedActionId) {
    this(opaqueRecordRefId, dashboardName, relatedActionId, MAX_ENTRIES_COUNT);
  }

  /**
   * The feed URI is built from the record reference id with null id or name turned into empty
   * strings. When relatedActionId is null or empty, the web URL is the plain reference detail URL;
   * otherwise the action template is expanded with the raw id, name and action id. The news URI is
   * never set on this path.
   */
  public RecordViewPlace(String opaqueRecordRefId, String dashboardName, String relatedActionId, int maxEntriesCount) {
    this.viewUrlStub = dashboardName;
    this.maxEntriesCount = maxEntriesCount;
    this.viewTabType = getTabForDashboardName(dashboardName);
    this.recordDashboardFeedUri = TempoUris.recordRefDetailView(Strings.nullToEmpty(opaqueRecordRefId), Strings.nullToEmpty(dashboardName));
    if (Strings.isNullOrEmpty(relatedActionId)) {
      this.recordDashboardUrl = TempoUris.recordRefDetailUrl(Strings.nullToEmpty(opaqueRecordRefId), Strings.nullToEmpty(dashboardName));
    } else {
      this.recordDashboardUrl = TempoUris.Templates.RECORD_REF_ACTION_URL.expand(Key.OPAQUE_RECORD_REF_ID.getKey(), opaqueRecordRefId,
          Key.DASHBOARD_URL_STUB.getKey(), dashboardName, Key.OPAQUE_RELATED_ACTION_ID.getKey(), relatedActionId);
    }
    this.relatedActionId = relatedActionId;
    // Must run after recordDashboardUrl is assigned, because the news and summary view tabs are
    // built from that URL.
    initViewTab();
  }

  public RecordViewPlace(String dashboardUrl, Tabs viewTab) {
    this.viewUrlStub = viewTab.getDashboardName();
    // Assigned before getFeedUriFromWebUri runs below, because that method reads maxEntriesCount
    // when it builds the news URI.
    this.maxEntriesCount = MAX_ENTRIES_COUNT;
    this.viewTabType = viewTab;
    this.recordDashboardUrl = dashboardUrl;
    // Besides returning the feed URI, this call may set recordDashboardNewsUri as a side effect.
    recordDashboardFeedUri = getFeedUriFromWebUri(dashboardUrl);
    this.relatedActionId = null;
    initViewTab();
  }

  /**
   * Clears the id filter and sets the Records menu item. Only RECORD_NEWS and SUMMARY get a view
   * tab and wrapper; for any other tab, such as CUSTOM_DASHBOARD, getFacet and getTempoFacet
   * return null.
   */
  private void initViewTab() {
    setIdsToFilterOn(ImmutableSet.<String>of());
    if (viewTabType == Tabs.RECORD_NEWS) {
      viewTab = Tabs.RECORD_NEWS.getViewTab(recordDashboardUrl);
      tempoViewTab = new TempoViewTab(viewTab, "", "");
    }
    if (viewTabType == Tabs.SUMMARY) {
      viewTab = Tabs.SUMMARY.getViewTab(recordDashboardUrl);
      tempoViewTab = new TempoViewTab(viewTab, "", "");
    }

    menuItem = MenuItem.RECORDS;
  }

  /**
   * Returns the first tab, in the enum's declaration order, whose isMatchingDashboard accepts the
   * name. Returns CUSTOM_DASHBOARD when none does, so the result is never null.
   */
  private static Tabs getTabForDashboardName(String dashboardName) {
    for (Tabs tab : Tabs.values()) {
      if (tab.isMatchingDashboard(dashboardName)) {
        return tab;
      }
    }
    return Tabs.CUSTOM_DASHBOARD;
  }

  /**
   * Tries the related actions URL, the record detail URL and the record reference detail URL in
   * that order. The first match is rewritten into its feed or view template using the same
   * parameters. A URL none of them matches is returned unchanged as the feed URI.
   */
  private String getFeedUriFromWebUri(String webUri) {
    if (UriTemplateUtils.canMatch(Templates.RECORD_ACTIONS_URL, webUri)) {
      Map<String, Object> parameterMap = Templates.RECORD_ACTIONS_URL.match(webUri);
      return Templates.RELATED_ACTIONS_FEED.expand(parameterMap);
    } else if (UriTemplateUtils.canMatch(Templates.RECORD_DETAIL_URL, webUri)) {
      Map<String, Object> parameterMap = Templates.RECORD_DETAIL_URL.match(webUri);
      String dashboard = (String) parameterMap.get(Key.DASHBOARD_URL_STUB.getKey());
      // Only a record detail URL whose dashboard stub matches the news dashboard gets a news URI,
      // computed from the parsed parameters and maxEntriesCount.
      if (Tabs.RECORD_NEWS.isMatchingDashboard(dashboard)) {
        recordDashboardNewsUri = RecordDashboardViewTab.getRecordNewsUriFromParsedUri(parameterMap, maxEntriesCount);
      }
      return Templates.RECORD_DETAIL_VIEW.expand(parameterMap);
    } else if (UriTemplateUtils.canMatch(Templates.RECORD_REF_DETAIL_URL, webUri)) {
      Map<String, Object> parameterMap = Templates.RECORD_REF_DETAIL_URL.match(webUri);
      return Templates.RECORD_REF_DETAIL_VIEW.expand(parameterMap);
    }
    return webUri;
  }

  @Override
  public MenuItem getMenuItem() {
    return menuItem;
  }

  @Override
  public String getTokenizerKey() {
    return TOKENIZER_KEY;
  }

  @Override
  public String getStyleName() {
    return STYLE_NAME;
  }

  @Override
  public String getWindowTitle() {
    return DEFAULT_TEXT.records();
  }

  @Override
  public boolean hasLeftNav() {
    return false;
  }

  public String getRecordDashboardUrl() {
    return recordDashboardUrl;
  }

  public Tabs getViewTabType() {
    return viewTabType;
  }

  @Override
  public boolean isFeedView() {
    return false;
  }

  /**
   * Returns null when no dashboard template matches the URL, and also when the matching template
   * yields no dashboard stub parameter.
   */
  public String getRecordDashboardUrlStub() {
    Map<String, Object> parameterMap = getDashboardParameterMap(recordDashboardUrl);
    if (parameterMap != null) {
      return (String) parameterMap.get(Key.DASHBOARD_URL_STUB.getKey());
    }
    return null;
  }

  /**
   * Returns the parameters of the first template that matches, with the action template tried
   * first. If none matches, every tryMatch result was null, so null is returned.
   */
  public static Map<String, Object> getDashboardParameterMap(String dashboardUrl) {
    Map<String, Object> parameterMap = null;
    UriTemplate[] uriTemplates = new UriTemplate[] {Templates.RECORD_REF_ACTION_URL, Templates.RECORD_DETAIL_URL, Templates.RECORD_REF_DETAIL_URL,
        Templates.RECORD_ACTIONS_URL};
    for (UriTemplate template : uriTemplates) {
      parameterMap = UriTemplateUtils.tryMatch(template, dashboardUrl);
      if (parameterMap != null) {
        return parameterMap;
      }
    }
    return parameterMap;
  }

  public boolean hasRelatedActionId() {
    return !Strings.isNullOrEmpty(relatedActionId);
  }

  public String getRelatedActionId() {
    return relatedActionId;
  }

  public String getTransparentQuickTaskId() {
    return transparentQuickTaskId;
  }

  public void setTransparentQuickTaskId(String transparentQuickTaskId) {
    this.transparentQuickTaskId = transparentQuickTaskId;
  }
  @Override
  public String getViewUrlStub() {
    return viewUrlStub;
  }

  @Prefix(TOKENIZER_KEY)
  public static class Tokenizer implements PlaceTokenizer<RecordViewPlace> {
    public static final String PREFIX = TOKENIZER_KEY;

    /**
     * Picks a constructor by the first template the URL matches. An action URL always gets the
     * related actions dashboard and takes its record id and action id from the URL. A record
     * detail URL keeps the given URL and maps its stub to a tab. A reference detail URL is rebuilt
     * from its id and stub with no action. Any other string is kept as the URL with the
     * RELATED_ACTIONS tab.
     */
    public static RecordViewPlace placeFromUrl(String dashboardUrl) {
      Map<String, Object> parameterMap = null;
      RecordViewPlace place = null;
      if (UriTemplateUtils.canMatch(Templates.RECORD_REF_ACTION_URL, dashboardUrl)) {
        parameterMap = Templates.RECORD_REF_ACTION_URL.match(dashboardUrl);
        String dashboardName = Tabs.RELATED_ACTIONS.getDashboardName();
        String opaqueRecordRefId = (String) parameterMap.get(Key.OPAQUE_RECORD_REF_ID.getKey());
        String relatedActionId = (String) parameterMap.get(Key.OPAQUE_RELATED_ACTION_ID.getKey());
        place = new RecordViewPlace(opaqueRecordRefId, dashboardName, relatedActionId);
      } else if (UriTemplateUtils.canMatch(Templates.RECORD_DETAIL_URL, dashboardUrl)) {
        parameterMap = Templates.RECORD_DETAIL_URL.match(dashboardUrl);
        String dashboardName = (String) parameterMap.get(Key.DASHBOARD_URL_STUB.getKey());
        place = new RecordViewPlace(dashboardUrl, getTabForDashboardName(dashboardName));
      } else if (UriTemplateUtils.canMatch(Templates.RECORD_REF_DETAIL_URL, dashboardUrl)) {
        parameterMap = Templates.RECORD_REF_DETAIL_URL.match(dashboardUrl);
        String dashboardName = (String) parameterMap.get(Key.DASHBOARD_URL_STUB.getKey());
        String opaqueRecordRefId = (String) parameterMap.get(Key.OPAQUE_RECORD_REF_ID.getKey());
        place = new RecordViewPlace(opaqueRecordRefId, dashboardName, null);
      } else {
        place = new RecordViewPlace(dashboardUrl, Tabs.RELATED_ACTIONS);
      }
      return place;
    }

    @Override
    public RecordViewPlace getPlace(String dashboardUrl) {
      return placeFromUrl(dashboardUrl);
    }

    @Override
    public String getToken(RecordViewPlace place) {
      // The token is the dashboard URL, so placeFromUrl on this token parses the same URL again.
      return place.getRecordDashboardUrl();
    }
  }

  /**
   * Created by GWT deferred binding; it supplies the window title text.
   */
  protected static final Text DEFAULT_TEXT = GWT.create(Text.class);

  @Override
  public ViewTab getFacet() {
    return viewTab;
  }

  @Override
  public boolean equals(Object o) {
    // Places are equal when their dashboard URLs are equal, whatever their quick task id.
    if (o instanceof RecordViewPlace) {
      return ((RecordViewPlace) o).getRecordDashboardUrl().equals(recordDashboardUrl);
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return recordDashboardUrl.hashCode();
  }

  @Override
  public TempoViewTab getTempoFacet() {
    return tempoViewTab;
  }

  @Override
  public TempoPlace create(String facet) {
    throw new UnsupportedOperationException("Record Dashboards do not use this method");
  }

  @Override
  public TempoPlace create(TempoViewTab tempoFacet) {
    throw new UnsupportedOperationException("Record Dashboards  do not use this method");
  }

  public String getRecordDashboardFeedUri() {
    return recordDashboardFeedUri;
  }

  public String getRecordDashboardNewsUri() {
    return recordDashboardNewsUri;
  }



  /**
   * Turns a record API link into a dashboard URL, parses it with the tokenizer exactly as a
   * history token would be parsed, and navigates there.
   */
  public static void goToDashboardPlace(SafeUri userRecordApiLink, PlaceController placeController) {
    String dashboardUrl = getDashboardUrl(userRecordApiLink);
    RecordViewPlace place = Tokenizer.placeFromUrl(dashboardUrl);
    placeController.goTo(place);
  }

  /**
   * Maps a feed or view URI back to its web URL. A record detail view becomes a record detail URL;
   * any other URI is matched against the record reference detail view template and expanded as a
   * reference detail URL.
   */
  public static String getDashboardUrl(SafeUri userRecordApiLink) {
    String uriAsString = userRecordApiLink.asString();
    Map<String, Object> parameterMap;
    if (UriTemplateUtils.canMatch(Templates.RECORD_DETAIL_VIEW, uriAsString)) {
      parameterMap = Templates.RECORD_DETAIL_VIEW.match(uriAsString);
      return Templates.RECORD_DETAIL_URL.expand(parameterMap);
    } else {
      parameterMap = Templates.RECORD_REF_DETAIL_VIEW.match(uriAsString);
      return Templates.RECORD_REF_DETAIL_URL.expand(parameterMap);
    }
  }

  @Override
  public TempoViewTab getDefaultViewTab() {
    // Always the summary tab for this dashboard URL, whatever tab this place shows, and a new
    // instance on each call.
    return new TempoViewTab(RecordDashboardViewTab.Tabs.SUMMARY.getViewTab(recordDashboardUrl));
  }
}
