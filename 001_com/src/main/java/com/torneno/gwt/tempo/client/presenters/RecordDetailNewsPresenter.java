/*
 * Extends the record detail page presenter so that a news feed request is fired for the same
 * record once the record detail feed arrives. The static helper reads the feed's news filter link
 * and matches its href against the record detail URI template. That recovers the record
 * identifiers, and the news feed URI is built from them under the application's root context.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.tempo.client.commands.GetEventFeedCommand;
import com.torneno.gwt.tempo.client.model.RecordDetailFeed;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.common.TempoUris;
import com.google.gwt.place.shared.PlaceController;
import com.google.web.bindery.event.shared.EventBus;

import java.util.Map;

/**
 * GWT Presenter for the News view of the Record View Page.
 */
public class RecordDetailNewsPresenter extends RecordDetailPresenter {

  /**
   * Page size used when a received detail feed triggers the news request.
   */
  private static final int DEFAULT_ENTRIES = 20;

  public RecordDetailNewsPresenter(Factory factory,
                                   String recordDashboardViewUri,
                                   PlaceController placeController,
                                   PresenterSupport<?> recordBodyPresenter,
                                   boolean showContentFullWidth) {
    super(factory,
          recordDashboardViewUri,
          placeController,
          recordBodyPresenter,
          showContentFullWidth);
  }

  /**
   * The parent calls this only after an error-free feed has been applied. It requests a page of
   * DEFAULT_ENTRIES entries and passes false for isSilent.
   */
  @Override
  protected void onFeedReceived(RecordDetailFeed feed) {
    fireNewsFeedEventFromDetailFeed(feed, eventBus, DEFAULT_ENTRIES, false);
  }

  /**
   * Public and static so other code can start the same request with its own page size and silence
   * flag. The feed must carry a FILTER_NEWS link whose href matches the RECORD_DETAIL_VIEW
   * template.
   */
  public static final void fireNewsFeedEventFromDetailFeed(RecordDetailFeed detailFeed,
                                                           EventBus eventBus,
                                                           int entriesPerPage,
                                                           boolean isSilent) {
    // Get the news feed link
    String newsLink = detailFeed.getAtomLink(Constants.LinkRel.FILTER_NEWS).getHref();

    // Extract data from the link href...
    Map<String, Object> parameterMap = TempoUris.Templates.RECORD_DETAIL_VIEW.match(newsLink);
    // Each template value is cast to String. These three values are the only ones used to build
    // the news URI.
    String opaqueRecordId = (String) parameterMap.get(TempoUris.Key.OPAQUE_RECORD_ID.getKey());
    String recordTypeStub = (String) parameterMap.get(TempoUris.Key.RECORD_TYPE_STUB.getKey());
    String recordViewStub = (String) parameterMap.get(TempoUris.Key.DASHBOARD_URL_STUB.getKey());

    // ... in order to generate the URI for the news feed.
    String feedUri =
        GWTSystem.get().getRootContext()
            + "/"
            + TempoUris.recordNews(recordTypeStub, opaqueRecordId, recordViewStub, entriesPerPage);

    // Do the news feed request
    eventBus.fireEvent(new GetEventFeedCommand(feedUri, isSilent));
  }
}
