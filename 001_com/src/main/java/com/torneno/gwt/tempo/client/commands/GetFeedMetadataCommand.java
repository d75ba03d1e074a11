package com.torneno.gwt.tempo.client.commands;

import com.torneno.gwt.command.client.CommandSupport;
import com.torneno.gwt.command.client.event.CommandEventHandler;
import com.torneno.gwt.global.client.util.URLUtils;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.event.shared.GwtEvent;

/**
 * Command for a menu item's feed metadata only, requested with a page size count of zero.
 */
public class GetFeedMetadataCommand extends CommandSupport<GetFeedMetadataCommand, GetFeedMetadataResponse> {
    public static final GwtEvent.Type<CommandEventHandler<GetFeedMetadataCommand>> TYPE = newType();

    private Constants.MenuItem menuItem;

    public GetFeedMetadataCommand(Constants.MenuItem menuItem) {
        super(GetFeedMetadataResponse.class);
        this.menuItem = menuItem;
    }

    /**
     * Used to generate the href based on the {@link ViewTab.Parameter#QUERY} parameter only, since that is what the page
     * size count is going to be added to
     *
     * @return the feed href with a page size count of zero
     */
    public String getHref() {
        String href = null;

        // A null menu item is replaced by the default and kept, so later getMenuItem calls return
        // the default too.
        if (menuItem == null) {
            menuItem = Constants.DEFAULT_MENU_ITEM;
        }

        // Only the QUERY parameter is passed, with an empty value, so the link is built from the
        // query alone.
        ImmutableMap<ViewTab.Parameter, String> parameters = ImmutableMap.<ViewTab.Parameter, String> of(ViewTab.Parameter.QUERY, "");
        // Get the URL for the feed based on only the query parameter, if any.
        href = menuItem.getLinkUrl(parameters);

        // If there is no url to this menu item, then ensure that
        // we fall back on the default menu's URL
        if (StringUtils.isBlank(href)) {
            href = Constants.DEFAULT_MENU_ITEM.getLinkUrl(parameters);
        }

        // The href is treated as relative and joined to the root context with "/", then the page
        // size count parameter is set to "0".
        final URLUtils url = new URLUtils(GWTSystem.get().getRootContext() + "/" + href);
        url.addParameter(Constants.Params.PAGE_SIZE_COUNT.getParam(), "0");
        return url.toString();
    }

    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this).add("menuItem", menuItem).toString();
    }

    @Override
    public GwtEvent.Type<CommandEventHandler<GetFeedMetadataCommand>> getAssociatedType() {
        return TYPE;
    }

    public Constants.MenuItem getMenuItem() {
        return this.menuItem;
    }
}
