/*
 * Builds the relative paths of the Tempo feeds (under "api/tempo/") and of the tempo web pages,
 * either by expanding shared UriTemplate constants or by joining strings. Each template is built
 * once, when Templates is first loaded. Helper methods pass variable names and values to expand in
 * pairs, taking the names from Key. The variables w, h, d and c have no Key, so those names are
 * passed as literals. TemplateContexts holds two template keys named in the Tempo namespace.
 */
package com.torneno.tempo.common;

import com.talsatra.uri.TemplateContext;
import com.talsatra.uri.UriTemplate;
import com.talsatra.uri.UriTemplateFactoryImpl;
import com.talsatra.uri.UriTemplateKey;

import javax.xml.namespace.QName;

/**
 * URIs of the Tempo feeds and pages. Feed URIs are relative to the root context; the web page URIs are those of
 * the tempo page below the root context. Each template variable is named by a {@link Key}.
 */
public final class TempoUris {

  /**
   * Has no leading slash, so the feed paths built on it are relative to the root context.
   * REPORT_DETAIL_FEED and USER_ABOUT_PAGE instead prepend "/{ctx}/" to form an absolute path.
   */
  private static final String API = "api/tempo/";

  private TempoUris() {
  }

  /** Names of the template variables. */
  public enum Key {
    /**
     * Each constant's key is the name used inside the template braces, and it can differ from the
     * constant name. For example, RECORD_TYPE is "ru" and DASHBOARD_URL_STUB is "dashboard".
     */
    CONTEXT("ctx"), DASHBOARD_URL_STUB("dashboard"), FACETS("f"), IRI_TYPE("iriType"), OPAQUE_ACTION_ID("opaqueActionId"),
    OPAQUE_CONTENT_ID("opaqueContentId"), OPAQUE_RECORD_ID("opaqueRecordId"), OPAQUE_RECORD_REF_ID("opaqueRecordRefId"),
    OPAQUE_RELATED_ACTION_ID("opaqueRelatedActionId"), OPAQUE_SYSTEM_KEY("opaqueSystemKey"), RECORD_TYPE("ru"),
    RECORD_TYPE_STUB("recordTypeStub"), SEARCH_QUERY("q"), SORT_BY("s"), TASK_REPORT("taskReport"), URL_STUB("urlStub"),
    USERNAME("username"), VIEW_TAB("viewTab");

    private final String key;

    Key(String key) {
      this.key = key;
    }

    public String getKey() {
      return key;
    }

    /**
     * Returns the variable name, so a Key that is printed or joined to a string gives "ru" rather
     * than "RECORD_TYPE".
     */
    @Override
    public String toString() {
      return key;
    }
  }

  public static final class Templates {
    private Templates() {
    }

    /**
     * The viewTab path segment is filled by myTasksUri, tasksSentByMeUri and favoriteTasksUri,
     * which also set s. None of them sets f.
     */
    public static final UriTemplate TASKS_SORTED_CLIENT = build(API + "tasks/{viewTab}{?s,f}");
    public static final UriTemplate TASKS_REPORT = build(API + "tasks/report/{taskReport}{?s,f}");
    /**
     * Page and feed share one path; the feed form sits under the API prefix.
     */
    public static final UriTemplate ACTION = build("tempo/actions/item/{opaqueActionId}");
    public static final UriTemplate ACTION_VALIDATE = build(API + "actions/item/{opaqueActionId}");
    public static final UriTemplate REPORT_LIST_FEED = build(API + "reports/all{?q}");
    public static final UriTemplate REPORT_LIST_FEED_URL = build("tempo/reports/{viewTab}");
    public static final UriTemplate REPORT_LIST_SEARCH_URL = build("tempo/reports/search/{q}");
    /**
     * Unlike reportDetailFeed, which joins the stub to the relative API path, this template is
     * absolute and needs the ctx variable.
     */
    public static final UriTemplate REPORT_DETAIL_FEED = build("/{ctx}/" + API + "reports/report/{urlStub}");
    public static final UriTemplate RECORD_TYPE_FEED = build(API + "records/type{?ru,f,q}");
    public static final UriTemplate RECORD_TYPE_LIST_VIEW_URL = build("tempo/records/type/{recordTypeStub}/view/{viewTab}");
    public static final UriTemplate RECORD_TYPE_LIST_SEARCH_URL =
        build("tempo/records/type/{recordTypeStub}/view/search/{q}");
    /**
     * RECORD_DETAIL_VIEW below is the same path under the API prefix. recordDetailUrl expands this
     * one.
     */
    public static final UriTemplate RECORD_DETAIL_URL =
        build("records/type/{recordTypeStub}/item/{opaqueRecordId}/view/{dashboard}");
    public static final UriTemplate RECORD_DETAIL_VIEW =
        build(API + "records/type/{recordTypeStub}/item/{opaqueRecordId}/view/{dashboard}");
    public static final UriTemplate RECORD_ACTIONS_URL = build("records/type/{recordTypeStub}/item/{opaqueRecordId}/actions");
    public static final UriTemplate RELATED_ACTIONS_FEED =
        build(API + "records/type/{recordTypeStub}/item/{opaqueRecordId}/actions");
    public static final UriTemplate RECORD_REF_DETAIL_URL = build("records/item/{opaqueRecordRefId}/view/{dashboard}");
    public static final UriTemplate RECORD_REF_DETAIL_VIEW = build(API + "records/item/{opaqueRecordRefId}/view/{dashboard}");
    /**
     * Takes three variables: the record reference id, the dashboard and the related action id.
     */
    public static final UriTemplate RECORD_REF_ACTION_URL =
        build("records/action/{opaqueRecordRefId}/{dashboard}/{opaqueRelatedActionId}");
    public static final UriTemplate EXTERNAL_SYSTEMS_DETAIL_VIEW_FEED = build(API + "settings/credentials/{opaqueSystemKey}");
    /** The IRI of a user or group, as PeopleParser builds it: urn:talsatra:tempo:user:jdoe. */
    public static final UriTemplate USER_IRI = build("urn:talsatra:tempo:{iriType}:{username}");
    public static final UriTemplate USER_ABOUT_PAGE = build("/{ctx}/" + API + "people/{username}/about");
    /**
     * The w, h and d variables are passed by literal name from thumbnail.
     */
    public static final UriTemplate THUMBNAIL = build(API + "content/{opaqueContentId}/thumbnail{?w,h,d}");
    /**
     * The c variable is the entry count that recordNews passes.
     */
    public static final UriTemplate RECORD_NEWS =
        build(API + "records/type/{recordTypeStub}/item/{opaqueRecordId}/view/{dashboard}/news{?c}");

    /**
     * Creates a new factory for each template; this runs once per constant during class
     * initialisation.
     */
    private static UriTemplate build(String template) {
      return new UriTemplateFactoryImpl().build(template);
    }
  }

  public static final class TemplateContexts {
    private TemplateContexts() {
    }

    /**
     * Keys identified by a QName in the Tempo namespace, with the local parts
     * "collaboration-document" and "document".
     */
    public static final UriTemplateKey COLLABORATION_DOCUMENT =
        TemplateContext.builder(new QName(Constants.TEMPO_NS, "collaboration-document")).build();
    /** The download of a document (an image) by its opaque content id. */
    public static final UriTemplateKey DOC_TEMPLATE = TemplateContext.builder(new QName(Constants.TEMPO_NS, "document")).build();
  }

  /**
   * Fills viewTab with "assignedtome" and s with the sort key; for example, PUB_TIME_NEWEST_FIRST
   * gives "pt-desc". The tab name is the same one TasksViewTab.Tabs.MY_TASKS uses.
   */
  public static String myTasksUri(SortBy sortBy) {
    return Templates.TASKS_SORTED_CLIENT.expand(Key.VIEW_TAB.getKey(), "assignedtome", Key.SORT_BY.getKey(), sortBy.getKey());
  }

  /**
   * Fills viewTab with "sent", the tab name of TasksViewTab.Tabs.SENT_BY_ME.
   */
  public static String tasksSentByMeUri(SortBy sortBy) {
    return Templates.TASKS_SORTED_CLIENT.expand(Key.VIEW_TAB.getKey(), "sent", Key.SORT_BY.getKey(), sortBy.getKey());
  }

  /**
   * Fills viewTab with "favorites", the tab name of TasksViewTab.Tabs.FAVORITES.
   */
  public static String favoriteTasksUri(SortBy sortBy) {
    return Templates.TASKS_SORTED_CLIENT.expand(Key.VIEW_TAB.getKey(), "favorites", Key.SORT_BY.getKey(), sortBy.getKey());
  }

  /**
   * Only taskReport is set; s and f are not filled.
   */
  public static String taskReportUri(String reportUrlStub) {
    return Templates.TASKS_REPORT.expand(Key.TASK_REPORT.getKey(), reportUrlStub);
  }

  /**
   * Built by joining strings; it is the REPORT_LIST_FEED path without a q value.
   */
  public static String reportListFeed() {
    return API + "reports/all";
  }

  /**
   * The same path as REPORT_DETAIL_FEED, but relative and without a context.
   */
  public static String reportDetailFeed(String urlStub) {
    return API + "reports/report/" + urlStub;
  }

  /** The report's page below the root context. */
  public static String reportDetailUrl(String urlStub) {
    return "tempo/reports/view/" + urlStub;
  }

  /**
   * Equals the href that SettingsViewTab.Tabs.REGIONAL builds, "api/tempo/settings/" + "regional",
   * as do the password, news and credentials paths below.
   */
  public static String regionalSettings() {
    return API + "settings/regional";
  }

  public static String passwordSetting() {
    return API + "settings/password";
  }

  public static String subscriptionSettings() {
    return API + "settings/news";
  }

  public static String externalSystemsFeed() {
    return API + "settings/credentials";
  }

  /**
   * The feed form, expanded through the template; externalSystemDetailHref gives the page form.
   */
  public static String externalSystemDetailUri(String systemKey) {
    return Templates.EXTERNAL_SYSTEMS_DETAIL_VIEW_FEED.expand(Key.OPAQUE_SYSTEM_KEY.getKey(), systemKey);
  }

  /** The credentials detail page below the root context. */
  public static String externalSystemDetailHref(String systemKey) {
    // The key is joined as given, with no template expansion.
    return "tempo/settings/credentials/" + systemKey;
  }

  /**
   * The count becomes the c query variable as a decimal string. getRecordNewsUriFromParsedUri
   * passes "news" as the dashboard.
   */
  public static String recordNews(String recordTypeStub, String opaqueRecordId, String dashboard, int count) {
    return Templates.RECORD_NEWS.expand(Key.RECORD_TYPE_STUB.getKey(), recordTypeStub, Key.OPAQUE_RECORD_ID.getKey(),
        opaqueRecordId, Key.DASHBOARD_URL_STUB.getKey(), dashboard, "c", String.valueOf(count));
  }

  /**
   * The page form of a record view; it is filled with the same three variables as
   * RECORD_DETAIL_VIEW.
   */
  public static String recordDetailUrl(String recordTypeStub, String opaqueRecordId, String dashboard) {
    return Templates.RECORD_DETAIL_URL.expand(Key.RECORD_TYPE_STUB.getKey(), recordTypeStub, Key.OPAQUE_RECORD_ID.getKey(),
        opaqueRecordId, Key.DASHBOARD_URL_STUB.getKey(), dashboard);
  }

  /**
   * Page form of a record reference view.
   */
  public static String recordRefDetailUrl(String opaqueRecordRefId, String dashboard) {
    return Templates.RECORD_REF_DETAIL_URL.expand(Key.OPAQUE_RECORD_REF_ID.getKey(), opaqueRecordRefId,
        Key.DASHBOARD_URL_STUB.getKey(), dashboard);
  }

  /**
   * Feed form of RECORD_REF_DETAIL_URL, under the API prefix.
   */
  public static String recordRefDetailView(String opaqueRecordRefId, String dashboard) {
    return Templates.RECORD_REF_DETAIL_VIEW.expand(Key.OPAQUE_RECORD_REF_ID.getKey(), opaqueRecordRefId,
        Key.DASHBOARD_URL_STUB.getKey(), dashboard);
  }

  /**
   * The width and height become decimal strings, and density is passed as given.
   */
  public static String thumbnail(String opaqueContentId, int width, int height, String density) {
    return Templates.THUMBNAIL.expand(Key.OPAQUE_CONTENT_ID.getKey(), opaqueContentId, "w", String.valueOf(width), "h",
        String.valueOf(height), "d", density);
  }
}
