/*
 * Requests a records feed when started and renders what comes back. start builds a feed URL from
 * the record type, the applied facet ids and the search query, and fires it as a
 * GetRecordsFeedCommand on the event bus. The response handler registered in addResponseHandlers
 * passes a successful feed to onFeedUpdate, which sets the filter info box, the filter message and
 * the page title, and then to showMoreItems. A failed feed instead fires a command for the news
 * feed metadata.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.common.query.Facet;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackErrorAdapter;
import com.torneno.gwt.tempo.client.Feed;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetRecordsFeedCommand;
import com.torneno.gwt.tempo.client.component.RecordEntryMetadataView;
import com.torneno.gwt.tempo.client.events.TitleChangeEvent;
import com.torneno.gwt.tempo.client.model.RecordEntry;
import com.torneno.gwt.tempo.client.model.RecordsAtomFeed;
import com.torneno.gwt.tempo.client.model.RecordsFeed;
import com.torneno.gwt.tempo.client.model.SafeFeedLink;
import com.torneno.gwt.tempo.client.ui.EntryWithValidation;
import com.torneno.gwt.tempo.client.views.RecordsListView;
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
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Coordinates the view, model, events and behavior underlying a records list.
 */
public class RecordsListViewPresenter
  extends ListViewPresenter<RecordEntry, EntryWithValidation, RecordsListView>
  implements RecordsListView.Presenter {

  /**
   * Supplies the view, the entry renderer and the text bundle that the constructor reads.
   */
  public interface Factory extends ClientResourceFactory {
    RecordsListView getRecordsListView();

    Renderer<RecordEntry, EntryWithValidation> getRecordEntryRenderer();

    RecordsListViewTextBundle getRecordsListTextBundle();

    RecordEntryMetadataView getRecordEntryMetadataView();
  }

  private final RecordsListViewTextBundle textBundle;
  /**
   * Must not be null. An empty set leaves the facets parameter out of the request; otherwise it is
   * sent as the Set's toString form, such as "[a, b]".
   */
  private final Set<String> facetIds;
  private final SafeUri url;
  private final String query;
  private final String recordType;
  /**
   * Passed with facetIds into the feed command so that both travel with the request.
   */
  private final List<Facet<?>> allFacets;

  /**
   * @param facetIds names of the facets currently applied to this records list
   * @param allFacets Specifies current facets and details of their search criteria
   * @param url URI used to fetch this list after sorting and/or filtering.
   * @param query Query string to pull results based on a search
   * @param recordType Specifies the record type to search for records
   */
  public RecordsListViewPresenter(Factory factory, PlaceController placeController, Set<String> facetIds, List<Facet<?>> allFacets, SafeUri url, String query, String recordType) {
    super(factory.getRecordsListView(), placeController, factory.getRecordEntryRenderer());
    // These checks run after the super call, so a null facetIds or url fails here with a
    // NullPointerException carrying the given message. A null or empty query or recordType is
    // allowed and only drops that parameter in start.
    Preconditions.checkNotNull(facetIds, "facetIds may not be null.");
    Preconditions.checkNotNull(url, "url may not be null.");
    this.recordType = recordType;
    this.view = factory.getRecordsListView();
    this.textBundle = factory.getRecordsListTextBundle();
    // Registers this presenter with the view so that the view can call back into onUpdate and
    // onLoadMoreEntries.
    this.view.setPresenter(this);
    this.view.setEntryRenderer(factory.getRecordEntryRenderer());
    this.facetIds = facetIds;
    this.url = url;
    this.query = query;
    this.allFacets = allFacets;
  }

  /**
   * {@inheritDoc}
   * <p/>
   * Records list views handle responses relevant to {@link RecordsFeed} objects.
   */
  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    super.addResponseHandlers(eventBus);
    // The anonymous handler uses the unavailable-record-type text as the default title for errors
    // that it reports.
    eventBus.addHandler(
        ResponseEvent.TYPE,
        new GetRecordsFeedResponseHandler(eventBus, textBundle.theRequestedRecordTypeIsNotAvailable()) {
          @Override
          public void onSuccess(GetFeedResponse<RecordsFeed> result) {
            // The base handling runs first, then the model update, then the more-items label.
            super.onSuccess(result);
            onFeedUpdate(result.getFeed());
            // getLink can return null when the feed has no more-items link, and showMoreItems then
            // clears the label.
            showMoreItems(result.getFeed().getLink(Constants.LinkRel.RECORDS_MORE_ITEMS));

          }

          @Override
          public void onCatch(Class<GetFeedResponse<RecordsFeed>> responseClass, ErrorCodeException e) {
            // After the base error handling, falls back to requesting the news feed metadata.
            super.onCatch(responseClass, e);
            onFeedFailure();
          }
        });
  }

  /**
   * A null link sets an empty label; otherwise the link's title is shown, so the label never keeps
   * a stale value.
   */
  protected void showMoreItems(SafeFeedLink moreItems) {
    if (moreItems == null) {
      this.view.setMoreItems("");
    } else {
      this.view.setMoreItems(moreItems.getTitle());
    }
  }

  /**
   * If the records feed cannot be retrieved, request the news feed metadata instead
   */
  private void onFeedFailure() {
    eventBus.fireEvent(new GetFeedMetadataCommand(Constants.MenuItem.NEWS));
  }

  @Override
  protected void onFeedUpdate(Feed<RecordEntry> model) {
    super.onFeedUpdate(model);
    String title = model.getTitle();
    // The info box shows when there are no entries or a query is set. For example, 3 entries with
    // the query "tax" shows it, and 3 entries with no query hides it.
    view.setFilterInfoBoxVisible(model.getEntries().isEmpty()||!Strings.isNullOrEmpty(query));
    // Only a non-empty result for a query gets the search message. Every other case, including an
    // empty result for a query, gets the no-records text.
    if (!model.getEntries().isEmpty() && !Strings.isNullOrEmpty(query)) {
      // The query is HTML-escaped before it is wrapped in bold tags. A query of "<x>" is therefore
      // shown as literal text inside the message's {0}.
      SafeHtml safeHtml = new SafeHTMLString(textBundle.showingResultsFor("<b>" + SafeHtmlUtils.htmlEscape(query) + "</b>"));
      view.setFilterMessage(safeHtml);
    } else {
      view.setFilterMessage(new SafeHTMLString(textBundle.noRecordsAvailable()));
    }
    // Fired after the view is updated, carrying the feed's own title.
    eventBus.fireEvent(new TitleChangeEvent(title));
  }

  /**
   * Requests facets and entries from the server and fires this request
   */
  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);
    // A key is added only when its value is non-empty, so with no type, facets or query the
    // template expands with no parameters at all.
    Map<String, Object> params = Maps.newHashMap();
    if (!Strings.isNullOrEmpty(recordType)) {
      params.put(TempoUris.Key.RECORD_TYPE.getKey(), recordType);
    }
    if (!facetIds.isEmpty()) {
      params.put(TempoUris.Key.FACETS.getKey(), facetIds.toString());
    }
    if (!Strings.isNullOrEmpty(query)) {
      // A search clears the more-items label before the request goes out.
      this.view.setMoreItems("");
      params.put(TempoUris.Key.SEARCH_QUERY.getKey(), query);
    }
    // The request URL is the root context, a slash, and the expanded record-type feed template.
    String url = GWTSystem.get().getRootContext() + "/" + TempoUris.Templates.RECORD_TYPE_FEED.expand(params);
    SafeUri cmdUrl = UriUtils.fromSafeConstant(url);
    GetRecordsFeedCommand cmd = new GetRecordsFeedCommand(cmdUrl, allFacets, facetIds);
    eventBus.fireEvent(cmd);

  }

  /**
   * Provides an overridable hook for testing.
   *
   * @param queryString
   * @return
   */
  @VisibleForTesting
  protected String encodeQueryString(String queryString) {
    // Delegates to GWT's URL.encodeQueryString and can be overridden by subclasses.
    return URL.encodeQueryString(queryString);
  }

  /**
   * Left empty, so an update request from the view does nothing here.
   */
  @Override
  public void onUpdate() {
  }

  /**
   * Left empty, so a load-more request from the view fetches nothing.
   */
  @Override
  public void onLoadMoreEntries() {
  }

  @Override
  protected Feed<RecordEntry> createModel(RecordEntry entry) {
    // Wraps the single entry in a one-entry atom feed.
    return new RecordsAtomFeed(Collections.singletonList(entry));
  }

  /**
   * A response handler for a records feed
   */
  public static class GetRecordsFeedResponseHandler
      extends CommandCallbackResponseHandlerAdapter<GetRecordsFeedCommand, GetFeedResponse<RecordsFeed>> {
    /**
     * Errors go to a CommandCallbackErrorAdapter built with the event bus and the default title
     * supplied by the caller.
     */
    GetRecordsFeedResponseHandler(EventBus eventBus, String defaultTitle) {
      super(
          GetFeedResponse.class,
          new CommandCallbackErrorAdapter<GetFeedResponse<RecordsFeed>>(eventBus, defaultTitle) {});
    }
  }
}
