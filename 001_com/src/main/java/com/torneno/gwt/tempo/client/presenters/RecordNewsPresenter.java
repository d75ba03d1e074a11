/*
 * Shows a record's news feed inside a RecordNewsView. The constructor builds a feed view and an
 * inner FeedPresenter for it, then places that feed view inside this presenter's view. start
 * starts this presenter and then the inner one on the same event bus. When the feed response
 * fails, an error event is fired, followed by a metadata request for the news menu item.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.event.TalsatraErrorEvent;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.component.FeedComponent;
import com.torneno.gwt.tempo.client.model.RecordDetailFeed;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.TempoPlace;
import com.torneno.gwt.tempo.client.ui.EventEntryView;
import com.torneno.gwt.tempo.client.views.RecordNewsView;
import com.torneno.gwt.tempo.client.views.TempoFeedView;
import com.torneno.gwt.tempo.client.views.TempoFeedViewImpl;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.web.bindery.event.shared.EventBus;

public class RecordNewsPresenter extends PresenterSupport<RecordNewsView> implements RecordNewsView.Presenter {

  /**
   * GWT.create produces the Messages implementation, which returns the default texts declared in
   * Text below.
   */
  private static Text TEXT = GWT.create(Text.class);
  private FeedPresenter feedPresenter;

  public interface Factory extends FeedPresenter.Factory {
    RecordNewsView getRecordNewsView();
  }

  public RecordNewsPresenter(Factory factory, TempoPlace place, final boolean isInSail) {
    super(factory.getRecordNewsView());

    // The isInSail flag goes to the feed view and also turns off loading on scroll in the inner
    // presenter.
    TempoFeedView<TopEventEntry, EventEntryView> feedView = new TempoFeedViewImpl<>(factory.getScheduler(), new FeedComponent(),
        isInSail);
    feedPresenter = new FeedPresenter(feedView, factory.getPlaceController(), null, factory.getFeedEntryRenderer(), factory.getScheduler(),
        place);
    feedPresenter.setDisableLoadOnScroll(isInSail);
    feedView.setPresenter(feedPresenter);
    view.setFeedView(feedView);
  }

  @Override
  protected void addResponseHandlers(final EventBus eventBus) {
    eventBus.addHandler(ResponseEvent.TYPE, new RecordActionsListPresenter.GetRecordsFeedResponseHandler(eventBus,
        TEXT.noEntriesAvailableTitle()) {
      @Override
      public void onCatch(Class<GetFeedResponse<RecordDetailFeed>> responseClass, ErrorCodeException e) {
        // On failure, an error event with the title and message is fired first, then a request for
        // the news feed metadata.
        eventBus.fireEvent(new TalsatraErrorEvent(TEXT.noEntriesAvailableTitle(), TEXT.noEntriesAvailable()));
        eventBus.fireEvent(new GetFeedMetadataCommand(Constants.MenuItem.NEWS));
      }
    });
  }

  @Override
  public void start(AcceptsOneWidget eventEntriesContainer, EventBus eventBus) {
    super.start(eventEntriesContainer, eventBus);
    // The container is null because the feed view was already placed inside this presenter's view
    // by the constructor.
    feedPresenter.start(null, eventBus);
  }

  /**
   * Both texts share one meaning, and each default message is the text shown when no translation
   * is given.
   */
  interface Text extends Messages {
    @DefaultMessage ("The page does not exist or you do not have permission to see it.")
    @Meaning ("No entries available to display")
    String noEntriesAvailable();

    @DefaultMessage ("The Requested Page Is Not Available")
    @Meaning ("No entries available to display")
    String noEntriesAvailableTitle();
  }
}
