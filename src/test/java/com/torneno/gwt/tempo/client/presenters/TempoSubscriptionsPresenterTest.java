/*
 * Gives a subscriptions presenter its response handlers on a real event bus, then fires a catalog
 * response with one feed and a subscriptions response after it. It checks what the feed row and
 * the settings view are told. Each feed row comes from the factory's feed-view provider, which
 * here always returns the same mock, so the one catalog feed is checked through feedView.
 */
package com.torneno.gwt.tempo.client.presenters;

import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.never;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.google.gwtmockito.GwtMockitoTestRunner;
import com.google.web.bindery.event.shared.SimpleEventBus;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.GetFeedsCatalogCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedsCatalogResponse;
import com.torneno.gwt.tempo.client.commands.GetSubscribedFeedsCommand;
import com.torneno.gwt.tempo.client.commands.GetSubscribedFeedsResponse;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.views.FeedView;
import com.torneno.gwt.tempo.client.views.TempoSettingsView;
import com.torneno.tempo.rdbms.Feed;
import com.torneno.tempo.rdbms.FeedSubscription;

/** News subscriptions: an opt-out that arrives after the catalog still shows the feed unsubscribed. */
@RunWith(GwtMockitoTestRunner.class)
public class TempoSubscriptionsPresenterTest {

  /**
   * JUnit makes a new instance for each test, so these mocks and the orders feed start fresh every
   * time.
   */
  private final TempoSettingsView view = mock(TempoSettingsView.class);
  private final FeedView feedView = mock(FeedView.class);

  /** Delivers a catalog with the one feed "Sales/orders", then the user's subscriptions. */
  private void deliverCatalogThenSubscriptions(List<FeedSubscription> subscriptions) {
    TempoSubscriptionsPresenter.Factory factory = mock(TempoSubscriptionsPresenter.Factory.class);
    when(factory.getTempoSettingsView()).thenReturn(view);
    when(factory.getTextBundle()).thenReturn(mock(TempoText.class));
    when(factory.getFeedView()).thenReturn(() -> feedView);
    SimpleEventBus bus = new SimpleEventBus();
    // Only the response handlers are added; the presenter is never started, and the test fires
    // both responses itself, catalog first.
    new TempoSubscriptionsPresenter(factory, null).addResponseHandlers(bus);

    TreeMap<String, List<Feed>> catalog = new TreeMap<>();
    catalog.put("Sales", Collections.singletonList(orders));
    bus.fireEvent(new ResponseEvent<>(new GetFeedsCatalogCommand("catalog"), new GetFeedsCatalogResponse(catalog)));
    bus.fireEvent(new ResponseEvent<>(new GetSubscribedFeedsCommand("list"), new GetSubscribedFeedsResponse(subscriptions)));
  }

  /**
   * Though declared below the helper, this field and the initializer after it run at construction,
   * before any test, so orders has id 1 whenever the helper uses it.
   */
  private final Feed orders = new Feed();
  {
    orders.setId(1L);
  }

  @Test
  public void optOutArrivingAfterTheCatalogShowsTheFeedUnsubscribed() {
    deliverCatalogThenSubscriptions(Collections.singletonList(new FeedSubscription(orders, FeedSubscription.Type.OPT_OUT)));

    // The opt-out for feed 1 comes after the catalog row exists, so the row is switched
    // afterwards, with both flags false.
    verify(feedView).setSubscribed(false, false);
  }

  @Test
  public void aUserWithNoSubscriptionsStillSeesTheListedCatalog() {
    deliverCatalogThenSubscriptions(Collections.<FeedSubscription>emptyList());

    verify(view, never()).toggleInfoPanelVisibility(TempoSettingsView.TabInfoPanels.NO_ITEMS_AVAILABLE);
  }
}
