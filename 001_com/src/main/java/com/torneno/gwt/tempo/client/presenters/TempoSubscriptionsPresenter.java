package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.ClientResourceFactory;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.tempo.client.commands.GetFeedResponse;
import com.torneno.gwt.tempo.client.commands.GetFeedsCatalogCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedsCatalogResponse;
import com.torneno.gwt.tempo.client.commands.GetSettingsFeedCommand;
import com.torneno.gwt.tempo.client.commands.GetSubscribedFeedsCommand;
import com.torneno.gwt.tempo.client.commands.GetSubscribedFeedsResponse;
import com.torneno.gwt.tempo.client.commands.SubscribeToFeedCommand;
import com.torneno.gwt.tempo.client.commands.SubscribeToFeedResponse;
import com.torneno.gwt.tempo.client.commands.UnsubscribeFromFeedCommand;
import com.torneno.gwt.tempo.client.commands.UnsubscribeFromFeedResponse;
import com.torneno.gwt.tempo.client.model.SettingsAtomFeed;
import com.torneno.gwt.tempo.client.places.TempoSettingsPlace;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.views.FeedView;
import com.torneno.gwt.tempo.client.views.TempoSettingsView;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.Constants;
import com.torneno.tempo.rdbms.Feed;
import com.torneno.tempo.rdbms.FeedSubscription;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.safehtml.shared.SafeUri;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.inject.Provider;
import com.google.web.bindery.event.shared.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

/**
 * Shows the feed catalog on the settings page and lets the user subscribe to or unsubscribe from
 * each feed.
 */
public class TempoSubscriptionsPresenter extends PresenterSupport<TempoSettingsView> implements TempoSettingsView.Presenter
{

    private final Provider<FeedView> feedViews;
    private final FeedsCatalog feedsCatalog = new FeedsCatalog();
    private final TempoText textBundle;
    private final TempoSettingsPlace place;
    private final List<FeedSubscription> subscribedFeeds = new ArrayList<FeedSubscription>();

    public TempoSubscriptionsPresenter(Factory factory, TempoSettingsPlace place)
    {
        super(factory.getTempoSettingsView());
        this.textBundle = factory.getTextBundle();
        view.setPresenter(this);
        this.feedViews = factory.getFeedView();
        this.place = place;
    }

    @Override
    public void start(AcceptsOneWidget panel, EventBus eventBus)
    {
        super.start(panel, eventBus);

        /*
         * TODO: use facets API if we need to filter here ever.  Doesn't appear to make sense
         * for now.
         */
        Map<String, String> filters = ImmutableMap.of();
        // The feed URL is resolved against the root context, for example a root context "/suite"
        // and feed URL "x" give "/suite/x".
        eventBus.fireEvent(new GetSettingsFeedCommand( UriUtils.fromString(GWTSystem.get().getRootContext() + "/" + this.place.getFeedUrl())));

    }

    /*
     * @see com.torneno.gwt.ui.components.PresenterSupport#addResponseHandlers(com.google.web.bindery.event.shared.EventBus)
     */
    @Override
    protected void addResponseHandlers(final EventBus eventBus)
    {
        // once the settings feed arrives, request the subscriptions and the catalog
        eventBus.addHandler(ResponseEvent.TYPE, new TempoSettingsFacetPresenter.GetSettingsFeedResponseHandler(eventBus, textBundle.couldNotObtainSubscriptionInfo())
        {
            @Override
            public void onSuccess(GetFeedResponse<SettingsAtomFeed> result)
            {
                // Both links are assumed to be present in the feed; a missing one gives null here
                // and fails on asString.
                SafeUri subscriptionList = result.getFeed().getLink(Constants.LinkRel.SUBSCRIPTION_LIST);
                SafeUri subscriptionCatalog = result.getFeed().getLink(Constants.LinkRel.SUBSCRIPTION_CATALOG);
                // The two requests are fired together and their responses may arrive in either
                // order.
                eventBus.fireEvent(new GetSubscribedFeedsCommand(subscriptionList.asString()));
                eventBus.fireEvent(new GetFeedsCatalogCommand(subscriptionCatalog.asString()));
            }
        });

        eventBus.addHandler(ResponseEvent.TYPE, new GetSubscribedFeedsResponseHandler()
        {
            @Override
            public void onSuccess(GetSubscribedFeedsResponse response)
            {
                List<FeedSubscription> subs = response.getSubscriptions();
                addFeedSubscriptions(subs);
            }
        });

        eventBus.addHandler(ResponseEvent.TYPE, new GetFeedsCatalogResponseHandler()
        {
            @Override
            public void onSuccess(GetFeedsCatalogResponse response)
            {
                // Whether a feed shows as subscribed is read from subscribedFeeds at the time it
                // is added; a subscriptions list that comes later brings the views into line.
                SortedMap<String,List<Feed>> catalog = response.getFeedsCatalog();

                // show the panel matching whether any feeds are available
                view.toggleInfoPanelVisibility(catalog.isEmpty() ? // set correct panel visibility
                        TempoSettingsView.TabInfoPanels.NO_ITEMS_AVAILABLE
                        : TempoSettingsView.TabInfoPanels.ITEMS_AVAILABLE);

                // if we get some results, put them in their proper place in the feedsCatalog
                for (Map.Entry<String,List<Feed>> entry: catalog.entrySet()) {
                    String application = entry.getKey();
                    for (Feed feed : entry.getValue()) {
                        // Each catalog entry gets its own new view from the provider, even when
                        // the same feed appears under several applications.
                        feedsCatalog.addFeed(application, feedViews.get(), feed);
                    }
                }
            }
        });

    } //End of addResponseHandlers

    /**
     * Stores the user's feed subscriptions, brings the feed views already shown into line and
     * shows the matching info panel.
     * @param subs the user's feed subscriptions
     */
    protected void addFeedSubscriptions(List<FeedSubscription> subs)
    {
        // An empty list still clears the previous subscriptions below.
        view.toggleInfoPanelVisibility(feedsCatalog.map.isEmpty() ? TempoSettingsView.TabInfoPanels.NO_ITEMS_AVAILABLE : TempoSettingsView.TabInfoPanels.ITEMS_AVAILABLE);

        // The list is replaced, not merged, so it always reflects the latest response only.
        subscribedFeeds.clear();
        subscribedFeeds.addAll(subs);
        for (FeedSubscription sub : subs) {
            if (sub != null && sub.getFeed() != null) {
                feedsCatalog.updateViews(sub.getFeed(), sub.getType() != FeedSubscription.Type.OPT_OUT, sub.getType() == FeedSubscription.Type.OPT_IN_PERSONALIZED);
            }
        }

    }

    private FeedSubscription getSubscription(Feed feed)
    {
        for (FeedSubscription sub : subscribedFeeds) {
            // Subscriptions that are null or have no feed are skipped; feeds are matched by id,
            // not by identity.
            if (sub != null && sub.getFeed() != null && sub.getFeed().getId().equals(feed.getId())) {
                return sub;
            }
        }
        return null;
    }


    /**
     * A "catalog" that maps FeedViews to Feeds, as presented by the server. Updates UI
     * when modifications to feed subscriptions are received.
     */
    public class FeedsCatalog implements FeedView.Presenter
    {
        /**
         * Keyed by view, so one feed may map from several views; updateViews walks all of them by
         * feed id.
         */
        private final Map<FeedView,Feed> map = new HashMap<FeedView,Feed>();

        /**
         * Clear the catalog and the view
         */
        public void clearFeedsCatalog()
        {
            map.clear();
            view.clearFeedsCatalog();
        }

        /**
         * Build the UI for a Feed and add it to the catalog under the given application
         */
        public void addFeed(String application, FeedView view, Feed model)
        {
            view.setName(model.getName());
            view.setDescription(model.getDescription());

            FeedSubscription sub = getSubscription(model);
            // subscribed unless the user has opted out
            boolean isSubscribed = (sub == null || sub.getType() != FeedSubscription.Type.OPT_OUT);
            // Personalized only for an explicit OPT_IN_PERSONALIZED record.
            boolean isPersonalized = (sub != null && sub.getType() == FeedSubscription.Type.OPT_IN_PERSONALIZED);
            view.setSubscribed(isSubscribed, isPersonalized);

            view.setPresenter(this);
            // The view must be in the map before the user can click it, since onSubscribe and
            // onUnsubscribe look the feed up here.
            this.map.put(view, model);
            TempoSubscriptionsPresenter.this.view.addFeed(application, view);
        }

        /**
         * When a subscription occurs through the making of commands this gets fired to update all
         * instances of the view.
         * @param model the feed whose views are updated
         * @param subscribed whether the feed is now subscribed
         */
        private void updateViews(Feed model, boolean subscribed, boolean isPersonalized)
        {
            for (Map.Entry<FeedView, Feed> entry : this.map.entrySet()) {
                if (entry.getValue().getId().equals(model.getId())) {
                    entry.getKey().setSubscribed(subscribed, isPersonalized);
                }
            }
        }

        /**
         * Send model back to the server. Then update the catalog and the view.
         */
        @Override
        public void onSubscribe(final FeedView view, final boolean isPersonalized)
        {
            // A view that is not in the map gives null here, which then fails on getId.
            final Feed model = this.map.get(view);
            SubscribeToFeedCommand cmd = new SubscribeToFeedCommand(model.getId(), isPersonalized);
            // The one-time handler is added before the command is fired, so the response cannot be
            // missed.
            eventBus.addHandler(ResponseEvent.TYPE, new TopLevelPresenter.SubscribeOneTimeResponseHandler(eventBus, cmd, new CommandCallbackAdapter<SubscribeToFeedResponse>()
            {
              @Override
              public void onSuccess(SubscribeToFeedResponse response)
              {
                view.setSubscribed(true, isPersonalized);
                // Other views of the same feed are updated too, keeping every copy in step.
                updateViews(model, true, isPersonalized);
              }
              @Override
              public void onFailure(Class<SubscribeToFeedResponse> responseClass, ErrorCodeException e)
              {
                // Any failure is reported as the feed no longer being available; the view keeps
                // its previous state.
                AlertBox.show(textBundle.couldNotSubscribeToFeed(), textBundle.feedNoLongerAvailable());
              }
  
            }));
            eventBus.fireEvent(cmd);
        }

        /**
         * Send model back to the server. Then update the catalog and the view.
         */
        @Override
        public void onUnsubscribe(final FeedView view)
        {
            final Feed model = this.map.get(view);
            UnsubscribeFromFeedCommand cmd = new UnsubscribeFromFeedCommand(model.getId());
            eventBus.addHandler(ResponseEvent.TYPE, new TopLevelPresenter.UnsubscribeOneTimeResponseHandler(eventBus, cmd, new CommandCallbackAdapter<UnsubscribeFromFeedResponse>()
            {
              @Override
              public void onSuccess(UnsubscribeFromFeedResponse response)
              {
                // Unsubscribing also clears the personalized flag on every view of the feed.
                view.setSubscribed(false, false);
                updateViews(model, false, false);
              }
  
              @Override
              public void onFailure(Class<UnsubscribeFromFeedResponse> responseClass, ErrorCodeException e)
              {
                AlertBox.show(textBundle.couldNotUnsubscribeFromFeed(), textBundle.feedNoLongerAvailable());
              }
  
            }));

            eventBus.fireEvent(cmd);
        }

    }


    /**
     * Supplies the settings view, its texts and fresh feed views on demand.
     */
    public interface Factory extends ClientResourceFactory
    {
        /**
         * Return the settings view.
         */
        TempoSettingsView getTempoSettingsView();
        TempoText getTextBundle();
        Provider<FeedView> getFeedView();
    }

    private static class GetSubscribedFeedsResponseHandler extends CommandCallbackResponseHandlerAdapter<GetSubscribedFeedsCommand,GetSubscribedFeedsResponse>
    {
        GetSubscribedFeedsResponseHandler()
        {
            super(GetSubscribedFeedsResponse.class);
        }
    }

    private static class GetFeedsCatalogResponseHandler extends CommandCallbackResponseHandlerAdapter<GetFeedsCatalogCommand,GetFeedsCatalogResponse>
    {
        GetFeedsCatalogResponseHandler()
        {
            super(GetFeedsCatalogResponse.class);
        }
    }

    protected FeedsCatalog getFeedCatalog()
    {
        return this.feedsCatalog;
    }
}
