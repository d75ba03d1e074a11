package com.torneno.gwt.tempo.client.presenters;

import static org.mockito.Mockito.mock;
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

  @Test
  public void optOutArrivingAfterTheCatalogShowsTheFeedUnsubscribed() {
    TempoSubscriptionsPresenter.Factory factory = mock(TempoSubscriptionsPresenter.Factory.class);
    FeedView feedView = mock(FeedView.class);
    when(factory.getTempoSettingsView()).thenReturn(mock(TempoSettingsView.class));
    when(factory.getTextBundle()).thenReturn(mock(TempoText.class));
    when(factory.getFeedView()).thenReturn(() -> feedView);
    SimpleEventBus bus = new SimpleEventBus();
    new TempoSubscriptionsPresenter(factory, null).addResponseHandlers(bus);
    Feed orders = new Feed();
    orders.setId(1L);

    TreeMap<String, List<Feed>> catalog = new TreeMap<>();
    catalog.put("Sales", Collections.singletonList(orders));
    bus.fireEvent(new ResponseEvent<>(new GetFeedsCatalogCommand("catalog"), new GetFeedsCatalogResponse(catalog)));
    bus.fireEvent(new ResponseEvent<>(new GetSubscribedFeedsCommand("list"), new GetSubscribedFeedsResponse(
        Collections.singletonList(new FeedSubscription(orders, FeedSubscription.Type.OPT_OUT)))));

    verify(feedView).setSubscribed(false, false);
  }
}
