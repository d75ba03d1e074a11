/*
 * Groups the string and number constants that the Tempo client and feeds share, each kind in its
 * own enum whose getter or toString yields the wire value. The default view-tab fields feed
 * MenuItem, whose getDefaultViewTab maps each menu item to the tab its link URL comes from, so
 * changing a default also changes that menu's link. Lookups such as LinkRel.fromString and
 * MenuItem.getMenuItem scan values() in declaration order and return null when nothing matches.
 * TempoUrls fills its {} holes by position, and UriTemplateKeys builds its keys once, when the
 * enum is initialized.
 */
package com.torneno.tempo.common;

import java.sql.Timestamp;

import com.google.common.collect.ImmutableMap;
import com.talsatra.uri.UriTemplateKey;
import com.torneno.tempo.common.shared.filters.ActionViewTabs;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;
import com.torneno.tempo.common.shared.filters.RecordsViewTab;
import com.torneno.tempo.common.shared.filters.ReportsViewTabs;
import com.torneno.tempo.common.shared.filters.SettingsViewTab;
import com.torneno.tempo.common.shared.filters.TasksViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;

import javax.xml.namespace.QName;

/**
 * Names shared by the Tempo client and the Tempo feeds: link rels, menu items, categories, URLs and parameters.
 */
public final class Constants {

  public static final String TEMPO_NS = "http://www.torneno.com/tempo";

  /**
   * MenuItem.getDefaultViewTab returns these defaults for NEWS, TASKS, RECORDS and REPORTS, so
   * they decide the link URLs of those menus.
   */
  public static final MenuItem DEFAULT_MENU_ITEM = MenuItem.NEWS;
  public static final NewsViewTabs DEFAULT_NEWS_VIEWTAB = NewsViewTabs.HOME;
  public static final TasksViewTab DEFAULT_TASKS_VIEWTAB = TasksViewTab.Tabs.MY_TASKS.getViewTab();
  public static final RecordsViewTab DEFAULT_RECORDS_VIEWTAB = RecordsViewTab.ALL;
  public static final ReportsViewTabs DEFAULT_REPORTS_VIEWTAB = ReportsViewTabs.ALL;
  /** Published time the feeds give to entries that have none. */
  public static final Timestamp FALLBACK_TIMESTAMP = new Timestamp(0L);

  private Constants() {
  }

  /**
   * toString returns the rel string, so a constant can be put straight into a link rel or a
   * concatenated string.
   */
  public enum LinkRel {
    SELF("self"), EDIT("edit"), NEXT("next"), PREVIOUS("previous"), SEARCH("search"), AVATAR("avatar"), AUTHOR("author"),
    AVAILABLE_ACTIONS("available-actions"), POST("post"), GROUPS("groups"), GROUP("group"), SUBSCRIBE("subscribe"),
    UNSUBSCRIBE("unsubscribe"), FAVORITE("favorite"), UNFAVORITE("unfavorite"), DELETE("delete"), ICON("icon"),
    RELATED("related"), UPDATE("update"), ME("me"), ME_ABOUT("me-about"), SELECTED_MENU_ITEM("selected-menu-item"),
    /**
     * TASK_REPORT_PREFIX and FILTER_DASHBOARD_PREFIX end in a dash, but fromString matches whole
     * strings only, so a rel such as task-report-x gives null.
     */
    SELECTED_FILTER("selected-filter"), SORT_INFO("sort-info"), TASK_REPORT_PREFIX("task-report-"),
    FILTER_NEWS("filter-record-news"), FILTER_SUMMARY("filter-record-summary"),
    FILTER_ACTIONS("filter-record-related-actions"), FILTER_DASHBOARD_PREFIX("filter-record-dashboard-"),
    ATTACHMENT("attachment"), ATTACHMENT_TEMP("attachment-temp"), CLICK_THROUGH("click-through"),
    APPROVE_TASK("approve-task"), TAKE_ACTION("take-action"), CLOSE_SOCIAL_TASK("close-social-task"),
    ENTRY_DETAILS("entry-details"), PUBLIC_ENTRY("public-entry"), EMBEDDED_UIS("embedded-uis"),
    RECIPIENT_USER("recipient-user"), RECIPIENT_GROUP("recipient-group"), PARTICIPANT_USER("participant-user"),
    PARTICIPANT_GROUP("participant-group"), SUGGESTED_RECIPIENTS("suggested-recipients"),
    SUGGESTED_KUDOS_RECIPIENTS("suggested-kudos-recipients"), SUGGESTED_TASKS_RECIPIENTS("suggested-tasks-recipients"),
    TASK_ATTRIBUTES("task-attributes"), TASK_STATUS("task-status"), TASK_EXECUTE("task-execute"), TASK_FORM("task-form"),
    TASK_REASSIGN("task-reassign"), TASK_REJECT("task-reject"), SAVE("save"), SUBMIT("submit"),
    RECORD_LISTVIEW("record-listview"), RECORDS_MORE_ITEMS("records-more-items"),
    RECORD_TAGS_PROPERTIES("record-tags-properties"), RELATED_ACTION_EXECUTE("related-action-execute"),
    USER_RECORD("user-record"), EXTERNAL_SYSTEM_DETAIL_VIEW("external-system-detail-view"),
    SETTINGS_SAIL_UI_ENDPOINT("settings-sail-ui-endpoint"), SUBSCRIPTION_LIST("subscription-list"),
    SUBSCRIPTION_CATALOG("subscription-catalog"), REGIONAL_VIEW_TAB("filter-settings-regional"),
    PASSWORD_VIEW_TAB("filter-settings-password"), SUBSCRIPTION_SETTINGS("filter-settings-news"),
    EMAIL_NOTIFICATIONS_VIEW_TAB("filter-settings-email-notifications"),
    MOBILE_NOTIFICATIONS_VIEW_TAB("filter-settings-mobile-notifications"),
    CREDENTIALS_VIEW_TAB("filter-settings-credentials"), DOCINFO("docinfo"), UPLOAD_WEB("upload-web"),
    UPLOAD_WEB_ENCRYPT("upload-web-encrypt"), SASA_APP("sasa-app");

    private final String rel;

    LinkRel(String rel) {
      this.rel = rel;
    }

    @Override
    public String toString() {
      return rel;
    }

    public static LinkRel fromString(String rel) {
      // Case-sensitive linear search over values(); a null or unknown rel returns null, since no
      // rel equals either.
      for (LinkRel r : values()) {
        if (r.rel.equals(rel)) {
          return r;
        }
      }
      return null;
    }
  }

  /** Top-level Tempo menu items: the history token prefix (suffix of the tempo URL) and the menu link rel. */
  public enum MenuItem {
    /**
     * START_PROCESS has no default view tab, so its getLinkUrl returns null.
     */
    NEWS("news"), TASKS("tasks"), ACTIONS("actions"), RECORDS("records"), REPORTS("reports"), SETTINGS("settings"),
    START_PROCESS("start-process");

    private final String suffix;

    MenuItem(String suffix) {
      this.suffix = suffix;
    }

    public String getSuffix() {
      return suffix;
    }

    public String getRel() {
      // The rel is the suffix after "menu-", so TASKS gives "menu-tasks".
      return "menu-" + suffix;
    }

    /** The feed URL (relative to the root context) of this menu item's default tab; null if it has no feed. */
    public String getLinkUrl(ImmutableMap<ViewTab.Parameter, String> parameters) {
      ViewTab tab = getDefaultViewTab();
      // The parameters go unchanged to the default tab, which builds the URL.
      return tab == null ? null : tab.getLinkUrl(parameters);
    }

    private ViewTab getDefaultViewTab() {
      // Only START_PROCESS reaches default here; ACTIONS and SETTINGS use fixed tabs rather than
      // the DEFAULT_ fields.
      switch (this) {
        case NEWS: return DEFAULT_NEWS_VIEWTAB;
        case TASKS: return DEFAULT_TASKS_VIEWTAB;
        case ACTIONS: return ActionViewTabs.HOME;
        case RECORDS: return DEFAULT_RECORDS_VIEWTAB;
        case REPORTS: return DEFAULT_REPORTS_VIEWTAB;
        case SETTINGS: return SettingsViewTab.Tabs.REGIONAL.getViewTab();
        default: return null;
      }
    }

    /** The menu item of a menu link rel ("menu-news"); the rel alone ("news") is accepted too. */
    public static MenuItem getMenuItem(String rel) {
      for (MenuItem m : values()) {
        // The first constant in declaration order whose rel or suffix matches wins: "menu-tasks"
        // and "tasks" both give TASKS, and anything else gives null.
        if (m.getRel().equals(rel) || m.suffix.equals(rel)) {
          return m;
        }
      }
      return null;
    }

    public static MenuItem getMenuItemBySuffix(String suffix) {
      // Unlike getMenuItem, a "menu-" rel does not match here, so "menu-news" gives null.
      for (MenuItem m : values()) {
        if (m.suffix.equals(suffix)) {
          return m;
        }
      }
      return null;
    }
  }

  public enum CategoryScheme {
    /**
     * Each scheme is TEMPO_NS followed by a path, and toString returns that full string.
     */
    FEED_ENTRY_TYPE(TEMPO_NS + "/feed-entry-type"), GENERAL(TEMPO_NS + "/general"), FEED(TEMPO_NS + "/feed");

    private final String scheme;

    CategoryScheme(String scheme) {
      this.scheme = scheme;
    }

    @Override
    public String toString() {
      return scheme;
    }
  }

  public enum CategoryTerm {
    FAVORITE("favorite"), FOLLOWED("followed"), SUBSCRIBED("subscribed");

    private final String term;

    CategoryTerm(String term) {
      this.term = term;
    }

    @Override
    public String toString() {
      return term;
    }
  }

  public enum Params {
    MAX_COMMENT_COUNT("mc"), PAGE_SIZE_COUNT("c");

    private final String param;

    Params(String param) {
      this.param = param;
    }

    public String getParam() {
      return param;
    }
  }

  /** Server URLs relative to the root context; each expands its {} holes with the arguments in order. */
  public enum TempoUrls {
    /**
     * Not every hole follows a slash: BROADCAST_TARGETS and RECORDS_API end in {} so their
     * argument is appended directly, and WEB_FILE_SERVLET has no hole.
     */
    FEED_ENTRY("api/tempo/entry/{}"), BROADCAST_TARGETS("api/tempo/broadcast-targets{}"), RECORDS_API("api/tempo/records{}"),
    RECORD_TYPE("api/tempo/records/type/{}"), SUBSCRIPTION_API("api/tempo/subscriptions/{}"),
    WEB_FILE_SERVLET("api/tempo/upload"), TASK_FORM("api/tempo/task/{}/form");

    private final String pattern;

    /**
     * The pattern keeps its {} markers; expand never changes it, so a constant can be expanded any
     * number of times.
     */
    TempoUrls(String pattern) {
      this.pattern = pattern;
    }

    public String expand(Object... values) {
      StringBuilder sb = new StringBuilder();
      int from = 0;
      int i = 0;
      int hole;
      // Walks the pattern hole by hole, copying the text before each hole and then the next
      // argument, so TASK_FORM.expand("t1") gives "api/tempo/task/t1/form".
      while ((hole = pattern.indexOf("{}", from)) != -1) {
        sb.append(pattern, from, hole);
        // Missing arguments leave the hole empty, so TASK_FORM.expand() gives
        // "api/tempo/task//form"; extra arguments are ignored, and StringBuilder writes a null
        // argument as "null".
        if (i < values.length) {
          sb.append(values[i++]);
        }
        from = hole + 2;
      }
      return sb.append(pattern.substring(from)).toString();
    }
  }

  public enum SubscriptionServletMethods {
    CREATE_SUBSCRIPTION("create");

    private final String method;

    SubscriptionServletMethods(String method) {
      this.method = method;
    }

    public String getMethod() {
      return method;
    }
  }

  public enum UriTemplateKeys {
    SETTINGS("settings"), TASK_ACCEPT("task-accept"), DEFAULT_LANDING_PAGE("default-landing-page"),
    DEOPAQUE_QUICK_TASK_ID("deopaque-quick-task-id"), RECORD_TYPE_TEMPLATE("record-type"),
    RECORD_VIEW_ALL_TEMPLATE("record-view-all"), RECORD_FOLLOW_TEMPLATE("record-follow"), USER_IMAGE("user-image"),
    USER_INFO("user-info"), LINK_THUMBNAIL("link-thumbnail"), IMAGE_THUMBNAIL("image-thumbnail"),
    RELEASE_LOCK("release-lock");

    private final UriTemplateKey key;

    UriTemplateKeys(String rel) {
      // Every key uses the same QName, uri-template in TEMPO_NS, and differs only by its rel; each
      // is built once per constant when the enum loads.
      this.key = UriTemplateKey.builder(new QName(TEMPO_NS, "uri-template")).setRel(rel).build();
    }

    public UriTemplateKey getKey() {
      return key;
    }
  }

  public enum RecordPropertyExtensionNames {
    NAME("name"), NAME_WITH_TYPE_NAME("nameWithTypeName"), AVAILABLE("available"), RECORD_TYPE_NAME("recordTypeName"),
    RECORD_TYPE_URL_STUB("recordTypeUrlStub"), RECORD_TYPE_VIEW("recordTypeView"),
    OPAQUE_RECORD_INSTANCE_ID("opaqueRecordInstanceId"), RECORD_TYPE_IS_RULE("recordTypeIsRule");

    private final String extensionName;

    RecordPropertyExtensionNames(String extensionName) {
      this.extensionName = extensionName;
    }

    public String getExtensionName() {
      return extensionName;
    }
  }

  /** Configuration state of an external system's credentials. */
  public enum TextType {
    /**
     * Plain constants with no wire string; their names alone are the values.
     */
    NOT_CONFIGURED, CONFIGURED_MASKED, CONFIGURED_UNMASKED
  }

  public enum MimeParameters {
    INLINE_SAIL("inlineSail"), RECORD_HEADER("recordHeader");

    private final String parameter;

    MimeParameters(String parameter) {
      this.parameter = parameter;
    }

    @Override
    public String toString() {
      return parameter;
    }
  }

  /**
   * toString returns the header name, so a constant can be passed where the header name string is
   * expected.
   */
  public enum HeaderNames {
    FACET_OPTIONS("X-Talsatra-Facet-Options"), CHANGED_COMPONENTS("X-Talsatra-Changed-Components");

    private final String header;

    HeaderNames(String header) {
      this.header = header;
    }

    @Override
    public String toString() {
      return header;
    }
  }

  /** Largest size of a cover photo shown on a user card or profile. */
  public enum CoverPhotoSize {
    /**
     * Width comes first, so CARD allows at most 300 wide and 100 high.
     */
    CARD(300, 100), PROFILE(1200, 300);

    private final int maxWidth;
    private final int maxHeight;

    CoverPhotoSize(int maxWidth, int maxHeight) {
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
    }

    public int getMaxWidth() {
      return maxWidth;
    }

    public int getMaxHeight() {
      return maxHeight;
    }
  }

  public enum FacetOptions {
    STATUS_OPEN("status-open");

    private final String id;

    FacetOptions(String id) {
      this.id = id;
    }

    public String getId() {
      return id;
    }
  }
}
