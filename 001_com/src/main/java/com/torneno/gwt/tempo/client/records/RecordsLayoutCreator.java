/*
 * Builds and refreshes a records page from its RecordsLayout configuration. All of the work
 * happens in rebuild0. It builds the content and facet widgets through the component store, sets
 * the browser window title and works out the info and footer messages. It then pushes everything
 * into the archetype view, which getComponent exposes. The two message fields are reset at the
 * start of each rebuild and then filled by helper methods in a fixed order, so a later helper can
 * overwrite an earlier one.
 */
package com.torneno.gwt.tempo.client.records;

import com.talsatra.css.sail.SailResources;
import com.talsatra.css.sail.SectionStyle;
import com.talsatra.css.sail.SelectableItemListFieldStyle;
import com.torneno.gwt.tempo.client.designer.ComponentCreator;
import com.torneno.gwt.tempo.client.designer.ComponentModel;
import com.torneno.gwt.tempo.client.designer.ComponentStore;
import com.torneno.gwt.tempo.client.designer.UIManagerEventBus;
import com.torneno.gwt.tempo.client.places.DefaultLandingPageNavigator;
import com.torneno.gwt.tempo.client.views.RecordsLayoutTextBundle;
import com.torneno.type.cdt.Component;
import com.torneno.type.cdt.RecordsLayout;
import com.torneno.type.cdt.SearchBox;
import com.torneno.type.cdt.SectionLayout;
import com.torneno.type.cdt.SelectableItemListField;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Strings;
import com.google.gwt.core.client.GWT;
import com.google.gwt.event.dom.client.ClickEvent;
import com.google.gwt.event.dom.client.ClickHandler;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.user.client.Window;
import com.google.gwt.user.client.ui.Widget;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

public final class RecordsLayoutCreator extends ComponentCreator<RecordsLayoutArchetype, RecordsLayout> {

    public static final String FEED = "FEED";
    public static final String GRID = "GRID";

    public static final String TALSATRA = "Talsatra";

    private static final Logger LOG = Logger.getLogger(RecordsLayoutCreator.class.getName());

    private static final RecordsLayoutTextBundle textBundle = GWT.create(RecordsLayoutTextBundle.class);

    /**
     * The first item number in the footer message; the footer reads from this index up to
     * batchSize.
     */
    private static final int START_INDEX = 1;

    private final RecordsLayoutArchetype recordsLayout;
    private final SelectableItemListFieldStyle selectableItemListFieldStyle;
    private final SectionStyle sectionStyle;
    private final DefaultLandingPageNavigator navigator;
    private String infoMessage = null;
    private String footerMessage = null;

    public RecordsLayoutCreator(ComponentStore store, UIManagerEventBus eventBus,
                                ComponentModel<RecordsLayoutArchetype, RecordsLayout> model, PlaceController placeController) {
        this(store, eventBus, model, placeController, new RecordsLayoutArchetypeImpl(),
                SailResources.SAIL_USER_CSS.selectableItemListField(), SailResources.SAIL_USER_CSS.section());
    }

    @VisibleForTesting
    protected RecordsLayoutCreator(ComponentStore store, UIManagerEventBus eventBus,
                         ComponentModel<RecordsLayoutArchetype, RecordsLayout> model, PlaceController placeController,
                         RecordsLayoutArchetype archetype, SelectableItemListFieldStyle style, SectionStyle sectionStyle) {
        super(store, eventBus, model, placeController);
        this.recordsLayout = archetype;
        this.selectableItemListFieldStyle = style;
        this.sectionStyle = sectionStyle;
        // Used only by the logo click handler to go to the default landing page.
        this.navigator = new DefaultLandingPageNavigator(eventBus, placeController);
    }

    @Override
    public void build0() {

    }

    @Override
    public void rebuild0(boolean preserveValue) {
        RecordsLayout cdt = model.getConfiguration();
        List<Object> cdtContents = cdt.getContents();
        // A null contents list gives an empty widget list, so setContents still clears the feed.
        List<Widget> contents = cdtContents == null ? new ArrayList<Widget>(0) : buildWidgetList(cdtContents);
        List<Widget> facetWidgets = new ArrayList<>();
        SearchBox searchBoxCdt = cdt.getSearchBox();
        String title = cdt.getTitle();
        SelectableItemListField viewCdt = cdt.getView();
        List<SectionLayout> userFiltersCdt = cdt.getUserFilters();
        int totalCount = cdt.getTotalCount();
        int batchSize = cdt.getBatchSize();

        // Reset so that messages from an earlier rebuild do not carry over into this one.
        infoMessage = null;
        footerMessage = null;

        setWindowTitle(title);

        // The title starts hidden on every rebuild. setTitle later hides it again for an empty
        // title but never shows it.
        recordsLayout.setTitleVisibility(false);

        if (searchBoxCdt != null) {
            Widget searchBox = buildWidget(searchBoxCdt);
            facetWidgets.add(searchBox);

            String searchBoxCdtValue = searchBoxCdt.getValue();
            // Sets the info message only for a non-empty search value.
            setShowingResultsInfoMessage(searchBoxCdtValue);
        }

        if (viewCdt != null) {
            Widget view = buildWidget(viewCdt);
            addStyleName(view, selectableItemListFieldStyle.viewgroup_tempo());

            // If the search box is not present, the View should be treated as the first item in the facets panel
            if (facetWidgets.isEmpty()) {
                addStyleName(view, selectableItemListFieldStyle.firstItem());
            }

            // The facet order is search box, then view, then user filters.
            facetWidgets.add(view);
        }

        if (userFiltersCdt != null) {
            // Build the widgets and adjust styles
            List<Widget> userFilters = buildWidgetList(userFiltersCdt);
            // Each filter widget swaps the standard section container style for the tempo variant.
            for (Widget w : userFilters) {
                removeStyleName(w, sectionStyle.section_container());
                addStyleName(w, sectionStyle.tempo_section_container());
            }
            facetWidgets.addAll(userFilters);
        }

        // Feed layouts show the empty-state info message and the more-items footer message
        if (FEED.equals(cdt.getLayoutConfig())) {
            // Runs after the search message, so it can overwrite it. Example: a FEED layout with
            // the search "abc" and totalCount 0 ends up showing the no-records message.
            setNoRecordsAvailableInfoMessage(totalCount);
            setRecordsMoreItemsFooterMessage(totalCount, batchSize);
        }

        setRecordLayoutProperties(contents, facetWidgets, title, infoMessage, footerMessage);
    }

    private void setWindowTitle(String title) {
        // A null or empty title falls back to TALSATRA for the browser window title.
        String newTitle = Strings.isNullOrEmpty(title) ? TALSATRA : title;
        Window.setTitle(newTitle);
    }

    private void setRecordLayoutProperties(List<Widget> contents, List<Widget> facetWidgets, String title, String infoMessage, String footerMessage) {

        recordsLayout.setTitle(title);

        // Without a title, the messages and facets are never passed to the view; only the contents
        // and the logo handler are set.
        if (!Strings.isNullOrEmpty(title)) {
            recordsLayout.setInfoMessage(infoMessage);
            recordsLayout.setFooterMessage(footerMessage);
            recordsLayout.setFacetsPanel(facetWidgets);
        }

        recordsLayout.setContents(contents);

        // Clicking the logo navigates to the default landing page
        recordsLayout.setLogoClickHandler(new ClickHandler() {
            @Override
            public void onClick(ClickEvent event) {
                navigator.navigate();
            }
        });
    }

    private void setShowingResultsInfoMessage(String searchBoxCdtValue) {
        if ((searchBoxCdtValue != null) && (!searchBoxCdtValue.isEmpty())) {
            // The search text is HTML-escaped before it goes into the message, so markup typed
            // into the box is shown as plain text.
            String safeSearchBoxCdtValue = SafeHtmlUtils.fromString(searchBoxCdtValue).asString();
            infoMessage = textBundle.showingResultsFor(safeSearchBoxCdtValue);
        }
    }

    private void setNoRecordsAvailableInfoMessage(int totalCount) {
        if (totalCount == 0) {
            // Example: totalCount 0 gives the no-records message, while totalCount 1 leaves any
            // search message in place.
            infoMessage = textBundle.noRecordsAvailable();
        }
    }

    private void setRecordsMoreItemsFooterMessage(int totalCount, int batchSize) {
        // Display and set bottom message if number of items is more than displayed batchsize
        if (totalCount > batchSize) {
            // Example: totalCount 50 with batchSize 20 gives recordsMoreItems(1, 20, 50).
            // totalCount 20 with batchSize 20 gives no footer.
            footerMessage = textBundle.recordsMoreItems(START_INDEX, batchSize, totalCount);
        }
    }

    @VisibleForTesting
    protected Widget buildWidget(Component component) {
        // Passes this creator's class to the store, then turns the built component into a widget.
        return store.buildComponent(component, RecordsLayoutCreator.class).asWidget();
    }

    @VisibleForTesting
    protected List<Widget> buildWidgetList(List<? extends Object> contents) {
        List<Widget> builtComponents = new ArrayList<>(contents.size());
        // Elements that are not Components, null included, are logged and skipped, so the result
        // can be shorter than the input.
        for (Object o : contents) {
            if (o instanceof Component) {
                Component component = (Component) o;
                builtComponents.add(buildWidget(component));
            } else {
                LOG.warning("Received something other than a component: " + o);
            }
        }
        return builtComponents;
    }

    @VisibleForTesting
    protected void addStyleName(Widget w, String style) {
        w.addStyleName(style);
    }

    @VisibleForTesting
    protected void removeStyleName(Widget w, String style) {
        w.removeStyleName(style);
    }

    @Override
    public RecordsLayoutArchetype getComponent() {
        return recordsLayout;
    }

}
