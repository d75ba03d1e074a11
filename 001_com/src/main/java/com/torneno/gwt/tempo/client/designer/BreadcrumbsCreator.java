/*
 * Fills a breadcrumbs component from the configured list of links. A link with a title but no href
 * and no rel becomes a plain label; any other link must have both href and rel and becomes an
 * anchor whose place and URL are derived from the link. Only the record list view rel is
 * supported, and unsupported rels, places or incomplete links throw IllegalArgumentException
 * during build0. An empty list hides the component, and one custom style value adds top padding.
 */
package com.torneno.gwt.tempo.client.designer;

import com.talsatra.gwt.components.archetype.BreadcrumbsArchetype;
import com.talsatra.gwt.components.ui.BreadcrumbsComponent;
import com.torneno.gwt.tempo.client.places.RecordsPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.RecordsViewTab;
import com.torneno.type.cdt.Breadcrumbs;
import com.torneno.type.cdt.LinkLike;
import com.google.common.annotations.VisibleForTesting;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;

import java.util.List;

/**
 * Breadcrumbs accepts a list of links and can make either hyperlinked titles or flat titles.
 */
public class BreadcrumbsCreator extends ComponentCreator<BreadcrumbsArchetype, Breadcrumbs> {

    @VisibleForTesting
    static final String USER_RECORD_WITH_RELATED_ACTIONS_STYLE = "userRecordWithRelatedActions";

    /**
     * Read once when the class loads and used as the prefix of every link URL and place URL.
     */
    private static final String BASE_URL = GWTSystem.get().getRootContext();

    private final BreadcrumbsArchetype breadcrumbs;
    private final Breadcrumbs config;

    public BreadcrumbsCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<BreadcrumbsArchetype, Breadcrumbs> model, PlaceController placeController) {
        this(store, eventBus, model, new BreadcrumbsComponent(placeController), placeController);
    }

    @VisibleForTesting
    protected BreadcrumbsCreator(ComponentStore store, UIManagerEventBus eventBus, ComponentModel<BreadcrumbsArchetype, Breadcrumbs> model, BreadcrumbsComponent breadcrumbs, PlaceController placeController) {
        super(store, eventBus, model, placeController);
        this.breadcrumbs = breadcrumbs;
        this.config = model.getConfiguration();
    }

    @Override
    public void build0() {
        List<LinkLike> links = toListLinkLike(config.getBreadcrumbs());
        // Hiding does not stop the loop, which simply has nothing to add.
        if (links.size() == 0) {
            breadcrumbs.hide();
        }
        for (LinkLike l : links) {
            // A link whose title is blank and whose href and rel are blank also goes to the anchor
            // branch, where assertValidLink throws.
            if (hasOnlyTitle(l)) {
                breadcrumbs.addLabel(l.getTitle());
            } else {
                Place p = getPlaceFromLink(l);
                breadcrumbs.addAnchor(l.getTitle(), getUrlFromPlace(p), p);
            }
        }
        String customStyle = model.getConfiguration().getCustomStyle();
        if (USER_RECORD_WITH_RELATED_ACTIONS_STYLE.equals(customStyle)) {
            breadcrumbs.setTopPadded(true);
        }
    }

    @SuppressWarnings("unchecked")
    private static List<LinkLike> toListLinkLike(Object object) {
        // The configuration value is cast unchecked; a null value is returned as null.
        List<?> links = (List<?>)object;
        if (links == null) {
            return null;
        }
        return (List<LinkLike>)links;
    }

    @Override
    public BreadcrumbsArchetype getComponent() {
        return breadcrumbs;
    }

    private Place getPlaceFromLink(LinkLike l) {
        assertValidLink(l);
        Constants.LinkRel rel = Constants.LinkRel.fromString(l.getRel());
        switch (rel) {
            case RECORD_LISTVIEW:
                // For example a root context "/app" and href "records?ru=x" give
                // "/app/records?ru=x"; the text after the first "?ru=" ("x") becomes the record
                // type, and with no "?ru=" the type stays null.
                final String url = BASE_URL + "/" + l.getHref();
                String type = null;
                String queryString = "?ru=";
                if (url.indexOf(queryString) != -1) {
                    type = url.substring(url.indexOf(queryString)+queryString.length());
                }

                return new RecordsPlace(type, UriUtils.fromString(url), RecordsViewTab.ALL);
            default:
                throw new IllegalArgumentException("Cannot create a place from the LinkRel" + rel.toString());
        }
    }

    private SafeUri getUrlFromPlace(Place p){
        if(p instanceof RecordsPlace){
            // The URL is the root context, then "tempo", the records menu suffix and the place's
            // token, joined by slashes.
            return UriUtils.fromString(BASE_URL + "/" + "tempo" + "/" + Constants.MenuItem.RECORDS.getSuffix() + "/" + ((RecordsPlace)p).getToken());
        }
        throw new IllegalArgumentException("The place is not supported");
    }

    private void assertValidLink(LinkLike l) {
        if (l != null && !StringUtils.isBlank(l.getHref()) && !StringUtils.isBlank(l.getRel())) {
            return;
        } else {
            throw new IllegalArgumentException("The link is not valid: a link must have a href and rel.");
        }
    }

    private boolean hasOnlyTitle(LinkLike l) {
        // True only when href and rel are both blank and the title is not.
        return StringUtils.isBlank(l.getHref()) && StringUtils.isBlank(l.getRel()) && !StringUtils.isBlank(l.getTitle());
    }
}
