/*
 * Wraps a feed's JSON, viewed as a JavaScript object, and exposes the parts the UI needs. The
 * constructor first pushes any server-sent URI template links into the shared GWTSystem provider.
 * It then reads the feed's rel-tagged links into immutable lists of menu items, portal
 * applications, view tabs and sort items, and reads facets, search, avatar, available-actions and
 * title. The next and previous links are resolved lazily on first request, and getLink,
 * getAtomLink and getLogo read the wrapped object on each call. The entry methods all work through
 * getMutableEntries, and a Factory builds instances from raw JSON text.
 */
package com.torneno.gwt.tempo.client.model;

import com.talsatra.uri.UriTemplateProvider;
import com.torneno.common.query.Facet;
import com.torneno.gwt.tempo.client.model.atom.AtomLinkJSO;
import com.torneno.gwt.tempo.client.model.atom.AtomLinksJso;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.beans.FacetNative;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.ActionViewTabs;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;
import com.torneno.tempo.common.shared.filters.RecordsViewTab;
import com.torneno.tempo.common.shared.filters.ReportsViewTabs;
import com.torneno.tempo.common.shared.filters.SettingsViewTab;
import com.torneno.tempo.common.shared.filters.TasksViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.torneno.type.json.net.UriTemplateLinksUtils;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.gwt.core.client.JavaScriptObject;
import com.google.gwt.http.client.URL;
import com.google.gwt.json.client.JSONArray;
import com.google.gwt.json.client.JSONObject;
import com.google.gwt.json.client.JSONParser;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class BaseAtomFeed<C extends FeedEntry> implements FeedEntriesFeed<C> {
  // ------------------------------------------
  //  factory stuff
  // ------------------------------------------
  public static <E extends FeedEntry> Factory<E> getFactory() {
    return new Factory<E>();
  }



  private final BaseAtomFeedJso baseAtomFeedJso;
  private final Link availableActionsLink;
  /**
   * nextLink and previousLink are filled on first request, and their flags record that, because
   * null is itself a valid cached answer meaning the feed has no such link.
   */
  private Link nextLink;
  private boolean nextInitialized;
  private Link previousLink;
  private boolean prevInitialized;
  private final Link searchLink;
  private final ImmutableList<TempoMenu> menuItems;
  private final ImmutableList<TempoViewTab> viewTabs;
  private final ImmutableList<PortalApplication> portalApps;
  private final SafeUri avatarLink;
  private final String title;
  private final ImmutableList<Facet<?>> facets;
  private final List<SortItem> sortItems;
  /**
   * Set only when a TASKS menu link is seen, so it stays null for feeds without one.
   */
  private String taskCount;

  protected BaseAtomFeed(JSONObject atomFeed) {
    baseAtomFeedJso = atomFeed.getJavaScriptObject().cast();
    updateUriTemplateLinks(baseAtomFeedJso);
    final AtomLinkJSO search = baseAtomFeedJso.getLinks().getFirstLinkByRel(Constants.LinkRel.SEARCH);
    searchLink = (search != null) ? new Link(search.getTitle(), search.getHref()) : null;

    final AtomLinkJSO avatar = baseAtomFeedJso.getLinks().getFirstLinkByRel(Constants.LinkRel.AVATAR);
    // A feed without an avatar link gets "#" rather than null, so callers can always render the
    // URI.
    avatarLink = (avatar != null) ? UriUtils.fromString(avatar.getHref()) : UriUtils.fromSafeConstant("#");

    final AtomLinkJSO availableActions = baseAtomFeedJso.getLinks().getFirstLinkByRel(Constants.LinkRel.AVAILABLE_ACTIONS);
    availableActionsLink = (availableActions != null) ? new Link(availableActions.getTitle(), availableActions.getHref()) : null;
    title = baseAtomFeedJso.getTitle();

    final ImmutableList.Builder<TempoMenu> menuItems = ImmutableList.builder();
    ImmutableList.Builder<TempoViewTab> filters = ImmutableList.builder();
    ImmutableList.Builder<PortalApplication> portalApps = ImmutableList.builder();
    // Every link whose rel starts with "menu" is offered to MenuItem.getMenuItem; rels it does not
    // map to a known item (null) are dropped.
    for (final AtomLinkJSO menuLink: baseAtomFeedJso.getLinks().getLinkStartingWithRel("menu")) {
      final Constants.MenuItem m = Constants.MenuItem.getMenuItem(menuLink.getRel());
      if (m != null) {
        if (m.equals(Constants.MenuItem.TASKS)) {
          // The TASKS menu link also carries the task count in its first extension.
          setTaskCountFromFeed(menuLink); //extract Task count as this is the menu link
        }
        menuItems.add(new TempoMenu(m, menuLink.getTitle(), menuLink.getHref()));
      }
    }

    // Each link whose rel starts with "portal-app-" becomes a portal application with its title
    // and href.
    for (final AtomLinkJSO menuLink: baseAtomFeedJso.getLinks().getLinkStartingWithRel("portal-app-")) {
      portalApps.add(new PortalApplication(menuLink.getTitle(), menuLink.getHref()));
    }

    final AtomLinkJSO selectedLink = baseAtomFeedJso.getLinks().getFirstLinkByRel(Constants.LinkRel.SELECTED_MENU_ITEM);
    // The selected menu item is looked up by the selected-menu-item link's title, not its rel; it
    // picks which view-tab family the filter rels belong to.
    Constants.MenuItem selected = (selectedLink != null) ? Constants.MenuItem.getMenuItem(selectedLink.getTitle()) : null;
    for (final AtomLinkJSO filterLink: baseAtomFeedJso.getLinks().getLinkStartingWithRel("filter")) {
      // With no selected item, no filter link becomes a view tab.
      if (selected == null) {
        break;
      }
      ViewTab f = null;
      switch(selected){
      case NEWS:
        f = NewsViewTabs.getViewTab(filterLink.getRel());
        break;
      case TASKS:
        // Tasks tabs are built from href and rel directly rather than looked up from a fixed set,
        // so any tasks filter link yields a tab.
        f = new TasksViewTab(filterLink.getHref(), filterLink.getRel());
        break;
      case ACTIONS:
        f = ActionViewTabs.getViewTab(filterLink.getRel());
        break;
      case SETTINGS:
        f = SettingsViewTab.getViewTab(filterLink.getRel());
        break;
      case RECORDS:
        f = RecordsViewTab.getViewTab(filterLink.getRel());
        break;
      case REPORTS:
        f = ReportsViewTabs.getViewTab(filterLink.getRel());
        break;
      default:
        break;
      }
      // Rels the selected family does not recognise, and menu items without a case here, give null
      // and are skipped.
      if (f != null) {
        filters.add(new TempoViewTab(f, filterLink.getTitle(), filterLink.getHref()));
      }
    }

    // if tasks, look for any additional task report links
    if (selected == Constants.MenuItem.TASKS) {
      // Task report links are only read when the tasks menu is selected; they are appended after
      // the ordinary filter tabs.
      for (final AtomLinkJSO filterLink: baseAtomFeedJso.getLinks().getLinkStartingWithRel(Constants.LinkRel.TASK_REPORT_PREFIX.toString())) {
        ViewTab f = new TasksViewTab(filterLink.getHref(), filterLink.getRel());
        filters.add(new TempoViewTab(f, filterLink.getTitle(), filterLink.getHref()));
      }
    }

    final ImmutableList.Builder<SortItem> sortItems = ImmutableList.builder();
    for (final AtomLinkJSO sortItem: baseAtomFeedJso.getLinks().getLinkStartingWithRel(Constants.LinkRel.SORT_INFO.toString())){
      String title = sortItem.getTitle();
      // The sort href arrives URL-encoded and is decoded before being wrapped.
      SafeUri uri = UriUtils.fromTrustedString(URL.decode(sortItem.getHref()));
      // parseBoolean is true only for "true" in any letter case, so a missing extension (null) or
      // any other text leaves the item unselected; "TRUE" gives true.
      boolean sortSelected = Boolean.parseBoolean(sortItem.getFirstExtension());
      SortItem item = new SortItem(title, uri, sortSelected);
      sortItems.add(item);
    }
    this.sortItems = sortItems.build();
    viewTabs = filters.build();
    this.menuItems = menuItems.build();
    this.portalApps = portalApps.build();
    // Facets are parsed once here from the facets JSON string; a blank string gives an empty list.
    facets = new ImmutableList.Builder<Facet<?>>().addAll(baseAtomFeedJso.getFacets()).build();
  }

  // updates UriTemplates with links from server
  private void updateUriTemplateLinks(BaseAtomFeedJso baseAtomFeedJso) {
    final String uriString = baseAtomFeedJso.getUriTemplateString();
    // A null or empty template string leaves the shared provider as it was.
    if (!Strings.isNullOrEmpty(uriString)) {
      final UriTemplateProvider uriTemplateProvider = UriTemplateLinksUtils.getUriTemplates(uriString, null);
      GWTSystem.get().updateUriTemplatesLinks(uriTemplateProvider); // only update when the server returned template links
    }
  }

  /**
   * Sets the task Count from the menu item feed link extension field
   */
  private void setTaskCountFromFeed(AtomLinkJSO menuLink) {
    taskCount = menuLink.getFirstExtension();
  }

  public String getTaskCount() {
    return taskCount;
  }

  /**
   * Builds an empty feed with no wrapped JSON: empty lists, empty title, "#" avatar and null
   * links; taskCount stays null.
   */
  protected BaseAtomFeed() {
    baseAtomFeedJso = null;
    availableActionsLink = null;
    previousLink = null;
    nextLink = null;
    searchLink = null;
    avatarLink = UriUtils.fromSafeConstant("#");
    title = "";
    sortItems = ImmutableList.of();
    viewTabs = ImmutableList.of();
    menuItems = ImmutableList.of();
    facets = ImmutableList.of();
    portalApps = ImmutableList.of();
  }

  static class BaseAtomFeedJso extends JavaScriptObject {
    protected BaseAtomFeedJso() {
    }

    public final List<Facet<?>> getFacets() {
      final String s = getFacetsAsString();
      List<Facet<?>> facets = Lists.newArrayList();
      if (StringUtils.isNotBlank(s)) {
        // The facets string is parsed strictly as JSON and the facet list is read from the array
        // under the "#v" key of the top-level object.
        final JSONArray ja = JSONParser.parseStrict(s).isObject().get("#v").isArray(); //$NON-NLS-1$
        for (int i = 0; i < ja.size(); i++) {
          // Each array element is viewed as a FacetNative and converted with asFacet, keeping
          // array order.
          FacetNative f = ja.get(i).isObject().getJavaScriptObject().cast();
          facets.add(f.asFacet());
        }
      }
      return facets;
    }
    private final native String getFacetsAsString() /*-{
      return this.facets;
    }-*/;

    public final native String getUriTemplateString() /*-{
      return this.uriTemplateString;
    }-*/;

    public final native String getTitle() /*-{
      return this.title;
    }-*/;

    public final native String getLogo() /*-{
      return this.logo;
    }-*/;

    public final native AtomLinksJso getLinks() /*-{
      return this.links;
    }-*/;
  }

  @Override
  public Link getNextLink() {
    if (!nextInitialized) {
      final AtomLinkJSO next = baseAtomFeedJso.getLinks().getFirstLinkByRel(Constants.LinkRel.NEXT);
      nextLink = (next != null) ? new Link(next.getTitle(), next.getHref()) : null;
      nextInitialized = true;
    }
    return nextLink;
  }

  @Override
  public Link getPreviousLink() {
    if (!prevInitialized) {
      final AtomLinkJSO previous = baseAtomFeedJso.getLinks().getFirstLinkByRel(Constants.LinkRel.PREVIOUS);
      previousLink = (previous != null) ? new Link(previous.getTitle(), previous.getHref()) : null;
      prevInitialized = true;
    }
    return previousLink;
  }

  /**
   * replace finds the entry by equals, so for BaseAtomFeedEntry the match is by id; onReplace sees
   * the old and new entries before the slot is overwritten, and false means no equal entry was
   * found.
   */
  @Override
  public boolean replace(C entry) {
    final int indexOf = getMutableEntries().indexOf(entry);
    if (indexOf != -1) {
      final C old = getMutableEntries().get(indexOf);
      onReplace(old, entry);
      getMutableEntries().set(indexOf, entry);
      return true;
    }
    return false;
  }

  /**
   * Hook called by replace before the swap; it does nothing here.
   */
  protected void onReplace(C oldEntry, C newEntry) {

  }

  @Override
  public final List<C> getEntries() { return ImmutableList.copyOf(getMutableEntries()); }

  protected List<C> getMutableEntries() {
    // Every entry method in this class reads or changes the list returned here; in this class each
    // call returns a new empty list.
    return new ArrayList<C>();
  }

  @Override
  public boolean removeEntry(C entry) {
    return getMutableEntries().remove(entry);
  }

  @Override
  public C getLastEntry() {
    // Null when there are no entries, otherwise the entry at the highest index.
    return (getMutableEntries().isEmpty()) ? null : getMutableEntries().get(getMutableEntries().size() - 1);
  }

  @Override
  public Collection<C> addEntries(Iterable<C> incoming) {
    // The incoming entries are copied, those equal to an entry already held are removed, and the
    // rest are appended and returned. Only clashes with held entries are removed, so two equal
    // items within incoming both stay.
    Collection<C> nonDuplicates = Lists.newArrayList(incoming);
    nonDuplicates.removeAll(getMutableEntries());
    getMutableEntries().addAll(nonDuplicates);
    return nonDuplicates;
  }

  @Override
  public void addEntry(C entry) {
    // Delegates to addEntries, so an entry equal to one already held is not added.
    addEntries(Collections.singletonList(entry));
  }

  @Override
  public SafeUri getAvatarLink() {
    return avatarLink;
  }

  @Override
  public List<TempoMenu> getMenuItems() {
    return menuItems;
  }

  @Override
  public List<PortalApplication> getApplications() {
    return portalApps;
  }

  @Override
  public SafeUri getLogo() {
    // Read from the wrapped object on every call; UriUtils.fromString sanitizes the value.
    return UriUtils.fromString(baseAtomFeedJso.getLogo());
  }

  public static class Factory<E extends FeedEntry> implements FeedEntriesFeedFactory {
    /**
     * The private constructor makes getFactory the only way to get a factory.
     */
    private Factory() {

    }

    @SuppressWarnings("unchecked")
    @Override
    public BaseAtomFeed<E> create(String json) {
      // The JSON text must parse strictly, and its top level must be an object, for the feed to be
      // built.
      return new BaseAtomFeed<E>(JSONParser.parseStrict(json).isObject());
    }
  }


  @Override
  public Link getAvailableActions() {
    return availableActionsLink;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public List<TempoViewTab> getViewTabs() {
    return viewTabs;
  }

  @Override
  public List<SortItem> getSortItems() {
    return sortItems;
  }

  @Override
  public ImmutableList<Facet<?>> getFacets() {
    return facets;
  }

  @Override
  public Link getSearchLink() {
    return searchLink;
  }

  /**
   * Gets a link in the feed by the link rel.
   */
  @Override
  public SafeFeedLink getLink(Constants.LinkRel rel) {
    final AtomLinkJSO link = baseAtomFeedJso.getLinks().getFirstLinkByRel(rel);
    // Returns null when the feed has no link with this rel; otherwise the link's title and href
    // are wrapped.
    return link == null ? null : SafeFeedLink.build(link.getTitle(), link.getHref());
  }


  public AtomLinkJSO getAtomLink(Constants.LinkRel rel) {
    // Returns the raw link object, or null when no link has this rel.
    return baseAtomFeedJso.getLinks().getFirstLinkByRel(rel);
  }


}
