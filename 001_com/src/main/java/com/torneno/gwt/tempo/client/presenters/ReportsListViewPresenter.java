/*
 * Shows the list of reports, optionally filtered by a search query. start fires a reports-feed
 * command whose URL is the list template expanded with the query. The response handler passes the
 * feed to the base list presenter, then updates the filter info box, its message and the window
 * title. A failed request goes through the default error handling, then fires a feed-metadata
 * command. Loading more entries and updates do nothing here.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.tempo.client.Feed;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetReportsFeedCommand;
import com.torneno.gwt.tempo.client.events.TitleChangeEvent;
import com.torneno.gwt.tempo.client.model.ReportEntry;
import com.torneno.gwt.tempo.client.model.ReportsAtomFeed;
import com.torneno.gwt.tempo.client.model.ReportsFeed;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;
import com.torneno.gwt.tempo.client.views.ReportsListView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.SafeHTMLString;
import com.torneno.gwt.ui.aui.Renderer;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.Maps;
import com.google.gwt.http.client.URL;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlUtils;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Collections;
import java.util.Map;

public class ReportsListViewPresenter extends ListViewPresenter<ReportEntry, EntryWithValidation, ReportsListView> 
                                      implements ReportsListView.Presenter {

    private final ReportsListViewTextBundle textBundle;
    private final SafeUri url;
    /**
     * Null or empty means no search; a non-empty value turns on search mode for both the request
     * and the filter message.
     */
    private final String query;
    
    public interface Factory extends ClientResourceFactory {
        ReportsListView getReportsListView();
        Renderer<ReportEntry, EntryWithValidation> getReportEntryRenderer(); 
        ReportsListViewTextBundle getReportsListTextBundle();
    }

    public ReportsListViewPresenter(Factory factory, PlaceController placeController, SafeUri url, String query) {
        super(factory.getReportsListView(), placeController, factory.getReportEntryRenderer());
        // A null url fails here with NullPointerException, before any field is set.
        Preconditions.checkNotNull(url, "url may not be null.");
        view = factory.getReportsListView();
        textBundle = factory.getReportsListTextBundle();
        view.setPresenter(this);
        view.setEntryRenderer(factory.getReportEntryRenderer());
        this.url = url;
        this.query = query;
    }

    @Override
    public void start(AcceptsOneWidget panel, EventBus eventBus) {
        super.start(panel, eventBus);
        Map<String,Object> params = Maps.newHashMap();
        // With the query "sales", the map gets the search-query key mapped to "sales" and the
        // more-items text is emptied. With no query, the template is expanded with an empty map.
        // Either way, the root context and a slash are prepended.
        if(!Strings.isNullOrEmpty(query)) {
            view.setMoreItems("");
            params.put(TempoUris.Key.SEARCH_QUERY.getKey(), query);
        }
        String url = GWTSystem.get().getRootContext() + "/" + TempoUris.Templates.REPORT_LIST_FEED.expand(params);
        SafeUri cmdUrl = UriUtils.fromSafeConstant(url);
        GetReportsFeedCommand cmd = new GetReportsFeedCommand(cmdUrl);
        eventBus.fireEvent(cmd);
        
    }

    @Override
    protected void addResponseHandlers(EventBus eventBus){
        super.addResponseHandlers(eventBus);

        eventBus.addHandler(ResponseEvent.TYPE, new GetReportsFeedResponseHandler(eventBus, textBundle.noReportsAvailable()) {
            @Override
            public void onSuccess(GetFeedResponse<ReportsFeed> result) {
                // The adapter's default success handling runs before onFeedUpdate receives the
                // feed.
                super.onSuccess(result);
                onFeedUpdate(result.getFeed());
            }
            
            @Override
            public void onCatch(Class<GetFeedResponse<ReportsFeed>> responseClass, ErrorCodeException e) {
                super.onCatch(responseClass, e);
                onFeedFailure();
            }
        });
    }
    
    /**
     * Public and static so that other presenters can register reports-feed handlers; errors go to
     * an adapter built from the bus and the given title.
     */
    public static class GetReportsFeedResponseHandler 
                  extends CommandCallbackResponseHandlerAdapter<GetReportsFeedCommand, GetFeedResponse<ReportsFeed>> {
        GetReportsFeedResponseHandler(EventBus eventBus, String defaultTitle){
            super(GetFeedResponse.class, new CommandCallbackErrorAdapter<GetFeedResponse<ReportsFeed>>(eventBus, defaultTitle) {});
        }
    }
    
    private void onFeedFailure() {
        // Requests feed metadata for the NEWS menu item after a reports-feed failure.
        eventBus.fireEvent(new GetFeedMetadataCommand(Constants.MenuItem.NEWS));
    }  
    
    @Override
    protected void onFeedUpdate(Feed<ReportEntry> model) {
        super.onFeedUpdate(model);
        String title = model.getTitle();
        boolean isEmpty = model.getEntries().isEmpty();
        // The info box is shown when the feed has no entries or a search is active; a non-empty
        // feed with no query hides it and leaves the message as it was.
        view.setFilterInfoBoxVisible(isEmpty || !Strings.isNullOrEmpty(query));
        if (isEmpty) {
            view.setFilterMessage(new SafeHTMLString(textBundle.noReportsAvailable()));
            
        } else if (!model.getEntries().isEmpty() && !Strings.isNullOrEmpty(query)) {
            // The query is HTML-escaped before it is wrapped in strong tags, so only the tags act
            // as markup: a query of a<b shows as a&lt;b in bold.
            SafeHtml safeHtml = new SafeHTMLString(textBundle.showingResultsFor("<strong>"+SafeHtmlUtils.htmlEscape(query)+"</strong>"));
            view.setFilterMessage(safeHtml);
        }
        // Fired after the view update, with the feed title as given.
        eventBus.fireEvent(new TitleChangeEvent(title));
    }

    @VisibleForTesting
    protected String encodeQueryString(String queryString) {
        return URL.encodeQueryString(queryString);
    }
    
    @Override
    public void onLoadMoreEntries() {
        // No more reports load
    }

    @Override
    protected Feed<ReportEntry> createModel(ReportEntry entry) {
        // Wraps a single entry in a one-entry feed for the base list presenter.
        return new ReportsAtomFeed(Collections.singletonList(entry));
    }

    @Override
    public void onUpdate() {
    }
}
