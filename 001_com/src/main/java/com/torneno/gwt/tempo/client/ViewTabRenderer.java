/*
 * Turns each navigation tab into a `ViewTabWidget` that carries a link and, for favourites or
 * kudos tabs, an icon. The link is built from a base URL fixed at construction from the root
 * context and the menu item's suffix; the rest of the link depends on the tab kind. Record tabs
 * take their record type from the `?ru=` part of the tab's own href, dashboard tabs reuse their
 * href whole, and any other tab appends its suffix plus the page's current query string. Equality
 * covers the presenter, menu item and base URL.
 */
package com.torneno.gwt.tempo.client;

import com.talsatra.css.tempo.TempoResources;
import com.talsatra.css.tempo.TempoStyle;
import com.torneno.gwt.tempo.client.socialbox.SocialBoxStyle;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.gwt.ui.components.TempoViewTab;
import com.torneno.gwt.ui.components.ViewTabWidget;
import com.torneno.gwt.ui.components.ViewTabsView;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.ActionViewTabs;
import com.torneno.tempo.common.shared.filters.BaseRecordsViewTab;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;
import com.torneno.tempo.common.shared.filters.RecordDashboardViewTab;
import com.torneno.tempo.common.shared.filters.RecordsViewTab;
import com.torneno.tempo.common.shared.filters.TasksViewTab;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.Window;

public class ViewTabRenderer implements Renderer<TempoViewTab, ViewTabWidget> {

    private final ViewTabsView.Presenter presenter;
    private final TempoResources TEMPO_RESOURCES = TempoResources.TEMPO_CSS;
    private final TempoStyle tempoStyle = TEMPO_RESOURCES.tempo();
    private final Constants.MenuItem menuItem;
    /**
     * For example, with a root context of `/ctx` and a menu suffix of `news`, this becomes
     * `/ctx/tempo/news/`.
     */
    private String baseUrl;

    public ViewTabRenderer(ViewTabsView.Presenter presenter, Constants.MenuItem menuItem) {
        this.presenter = presenter;
        this.menuItem = menuItem;
        baseUrl = GWTSystem.get().getRootContext() + "/" + "tempo" + "/" + menuItem.getSuffix() + "/";
    }

    @Override
    public ViewTabWidget render(TempoViewTab filter) {
        ViewTabWidget vtw = new ViewTabWidget(presenter, filter, createHref(filter));
        // Task favourites are recognised by comparing the tab's rel with the favourites tab,
        // whereas the news and action favourites below are matched by reference.
        boolean tasksFavorite = filter.getFilter() instanceof TasksViewTab
                && TasksViewTab.Tabs.FAVORITES.isMatchingRel(filter.getFilter().getRel());
        if (filter.getFilter() == NewsViewTabs.FAVORITES || tasksFavorite
            || filter.getFilter() == ActionViewTabs.FAVORITES) {
            vtw.setImageResource(TEMPO_RESOURCES.starOnIcon());
        } else if (filter.getFilter() == NewsViewTabs.KUDOS) {
            // The kudos icon also gets an extra CSS class from the Tempo style; every other tab
            // keeps the widget's default image.
            vtw.setImageResource(SocialBoxStyle.resources().kudosIconTrim());
            vtw.getImageElement().addClassName(tempoStyle.kudosFacetIcon());
        }

        return vtw;
    }

    /**
     * @return formatted href
     */
    private SafeUri createHref(TempoViewTab filter) {
        String href = baseUrl;
        final ViewTab tab = filter.getFilter();
        // For a record tab, the record type becomes the `RECORD_TYPE` parameter of the tab's
        // token. An href without `?ru=` yields an empty record type.
        if(tab instanceof RecordsViewTab) {
            final String recordType = getRecordStubFromUrl(filter.getHref());
            final ImmutableMap<ViewTab.Parameter,String> parameters = ImmutableMap.of(ViewTab.Parameter.RECORD_TYPE, recordType);
            href += ((BaseRecordsViewTab)tab).getToken(parameters);
        } else if(tab instanceof RecordDashboardViewTab){
            // Rebuild the whole URL from the tab's own href under the tempo root
            href = GWTSystem.get().getRootContext() + "/" + "tempo" + "/" + filter.getHref();
        } else {
            // The current page's query string is carried over, so with a suffix of `all` and a
            // page query of `?q=1`, the link ends in `all?q=1`.
            href += tab.getSuffix() + Window.Location.getQueryString();
        }
        return UriUtils.fromString(href);
    }

    /**
     * Get the stub that represents a specific record type
     */
    private String getRecordStubFromUrl(String url) {
        // Everything after the marker is returned, including any later parameters: `list?ru=abc`
        // gives `abc`, and a url with no marker gives an empty string.
        final String record = "?ru=";
        final int queryIndex = url.indexOf(record);
        if(queryIndex != -1) {
            return url.substring(queryIndex + record.length());
        }
        return "";
    }

    @Override
    public boolean equals(Object other) {
        // The style resources are left out of the comparison because every instance takes them
        // from the same static `TEMPO_CSS` resource.
        if(other instanceof ViewTabRenderer) {
            return Objects.equal(this.presenter, ((ViewTabRenderer)other).presenter)
                    && Objects.equal(this.menuItem, ((ViewTabRenderer)other).menuItem)
                    && Objects.equal(this.baseUrl, ((ViewTabRenderer)other).baseUrl);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that `equals` compares, so equal renderers produce equal
        // hash codes.
        return Objects.hashCode(presenter, menuItem, baseUrl);
    }
}
