/*
 * Presents one business event feed entry and reacts to the view's actions. setModel copies the
 * entry into the view and sets the event-data visibility. start reads the model and turns off
 * unsubscribing on the favorites and participating tabs, or when the entry is not subscribed.
 * Actions go to the server as commands on the event bus, each with a one-time response handler
 * registered first; its failure path restores or disables the control and shows an alert. Whether
 * event data is expanded lives in the model's view state, which setModel, onShowMoreInfo and
 * updateDataViewVisibility all use.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.gwt.command.client.ErrorCodeException;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.global.client.CommandCallbackAdapter;
import com.torneno.gwt.http.client.SecurityProvider;
import com.torneno.gwt.tempo.client.EventEntryViewPresenterFactory;
import com.torneno.gwt.tempo.client.RecordPickerItemCache;
import com.torneno.gwt.tempo.client.commands.SimpleActionCommand;
import com.torneno.gwt.tempo.client.commands.SimpleActionResponse;
import com.torneno.gwt.tempo.client.commands.UnsubscribeFromFeedCommand;
import com.torneno.gwt.tempo.client.commands.UnsubscribeFromFeedResponse;
import com.torneno.gwt.tempo.client.model.TempoActor;
import com.torneno.gwt.tempo.client.model.TopEventEntry;
import com.torneno.gwt.tempo.client.places.NewsPlace;
import com.torneno.gwt.tempo.client.resources.TempoText;
import com.torneno.gwt.tempo.client.ui.BusinessFeedEntryView;
import com.torneno.gwt.ui.components.AlertBox;
import com.torneno.gwt.utils.StringUtils;
import com.torneno.tempo.common.shared.filters.NewsViewTabs;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.base.Joiner;
import com.google.common.collect.Iterables;
import com.google.gwt.core.client.Scheduler;
import com.google.gwt.place.shared.Place;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.user.client.ui.AcceptsOneWidget;
import com.google.inject.Inject;
import com.google.inject.name.Named;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;

public class BusinessEventPresenter extends ReplyableFeedEntryPresenter<BusinessFeedEntryView> implements BusinessFeedEntryView.Presenter {

  @Inject
  public BusinessEventPresenter(PlaceController placeController, Scheduler scheduler, TempoText textBundle, EventEntryViewPresenterFactory viewFactory, BusinessFeedEntryView view,
      SecurityProvider securityProvider, @Named("currentLocaleName") String localeName, @Named("isSystemAdmin") boolean isUserSystemAdmin,
      RecordPickerItemCache recordPickerItemCache, ParticipantsViewModelDataBinder<BusinessFeedEntryView> viewModelDataBinders) {
    super(placeController, scheduler, textBundle, viewFactory, view, securityProvider, localeName, isUserSystemAdmin, recordPickerItemCache, viewModelDataBinders);
    view.setPresenter(this);
  }

  @Override
  public void start(AcceptsOneWidget panel, EventBus eventBus) {
    super.start(panel, eventBus);
    Place where = placeController.getWhere();
    // Any place other than a NewsPlace yields a null filter, which matches neither tab.
    ViewTab filter = where instanceof NewsPlace ? ((NewsPlace) where).getFacet() : null;
    boolean isAtUnsubscribableTab = filter == NewsViewTabs.FAVORITES || filter == NewsViewTabs.PARTICIPATING;
    // The model must already be set, since isSubscribed is read here; the control is only ever
    // disabled here, never re-enabled.
    if (isAtUnsubscribableTab || !model.isSubscribed()) {
      this.view.setUnsubscribeEnabled(false);
    }
  }

  @Override
  public void setModel(TopEventEntry model) {
    super.setModel(model);
    this.view.setActionEventLink(model.getActionEventLink());
    // With recipients Ann and Bob the view receives "Ann, Bob" as the list text; a null or empty
    // list takes the else branch.
    List<TempoActor> recipients = model.getRecipients();
    if (recipients != null && !recipients.isEmpty()) {
      this.view.setIsTargetedToGroup(true);
      Iterable<String> recipientDisplayNames = Iterables.transform(recipients, TempoActor.toDisplayName);
      this.view.setRecipientsList(Joiner.on(", ").join(recipientDisplayNames));
    } else {
      this.view.setIsTargetedToGroupAndHasLink(false);
    }
    this.view.setEventData(model.getEventData());
    this.view.setFeedName(model.getFeedName());
    // Runs last because it reads the event data and its collapsed flag from the model just set.
    updateDataViewVisibility();
  }

  @Override
  public void onSimpleAction(String message) {
    // The action control stays disabled while the command is pending; only the failure callback
    // below re-enables it.
    this.view.getSimpleAction().setEnabled(false);

    // The command carries the entry's current comments-collapsed state along with the entry
    // itself.
    final SimpleActionCommand cmd = new SimpleActionCommand(this.model.getId(), message, this.model.getViewState().isCommentsCollapsed(), this.model);
    eventBus.addHandler(ResponseEvent.TYPE,
        new TopLevelPresenter.SimpleActionOneTimeResponseHandler(eventBus, cmd, new CommandCallbackAdapter<SimpleActionResponse>() {
          @Override
          public void onFailure(Class<SimpleActionResponse> responseClass, ErrorCodeException e) {

            view.getSimpleAction().setEnabled(true);
            AlertBox.show(textBundle.actionCouldNotBeInitiated(), "");
          }
        }));
    eventBus.fireEvent(cmd);
  }

  /*
   * Called by the BusinessEventView when we want to attempt to unsubscribe
   * from the event's feed.
   */
  @Override
  public void onUnsubscribe(boolean confirmed) {
    if (confirmed) {
      // The model is marked unsubscribed before the server answers.
      this.model.setSubscribed(false);

      UnsubscribeFromFeedCommand cmd = new UnsubscribeFromFeedCommand(this.model.getId(), this.model.getFeedId(), this.model.getUnsubscribeLink());
      // On failure an alert is built from the couldNotUnsubscribeFromFeed and
      // feedNoLongerAvailable texts, and the unsubscribe control is disabled.
      eventBus.addHandler(ResponseEvent.TYPE, new TopLevelPresenter.UnsubscribeOneTimeResponseHandler(eventBus, cmd, new CommandCallbackAdapter<UnsubscribeFromFeedResponse>() {
        @Override public void onFailure(Class<UnsubscribeFromFeedResponse> responseClass, ErrorCodeException e) {
          AlertBox.show(textBundle.couldNotUnsubscribeFromFeed(), textBundle.feedNoLongerAvailable());
          view.setUnsubscribeEnabled(false);
        }
      }));
      eventBus.fireEvent(cmd);
    }
    // Either show the unsubscribe dialog for confirmation or hide it, given whether
    // the user has clicked unsubscribe/cancel.
    this.view.setUnsubscribeConfirmationVisibilityAndFocus(!confirmed);
  }

  @Override
  public void onCancelUnsubscribe() {
    this.view.setUnsubscribeConfirmationVisibilityAndFocus(false);
  }

  @Override
  public void onSimpleActionBlur(String value) {
    // A blank value on blur hides the action input; any text keeps it visible.
    if (StringUtils.isBlank(value)) {
      this.view.getSimpleAction().setVisible(false);
    }
  }

  @Override
  public void onShowMoreInfo(boolean show) {
    // Showing more info clears the collapsed flag and hiding sets it, then the view is refreshed
    // from that flag.
    this.model.getViewState().setEventDataCollapsed(!show);
    updateDataViewVisibility();
  }

  private void updateDataViewVisibility() {
    // With event data, the collapsed state shows only the more-info link, and the expanded state
    // shows the panel and the hide-info link; without event data only the panel is hidden, and the
    // two links are left as they were.
    if (this.model.getEventData() != null) {
      this.view.getDataViewPanel().setVisible(!this.model.getViewState().isEventDataCollapsed());
      this.view.getMoreInfo().setVisible(this.model.getViewState().isEventDataCollapsed());
      this.view.getHideInfo().setVisible(!this.model.getViewState().isEventDataCollapsed());
    } else {
      this.view.getDataViewPanel().setVisible(false);
    }
  }

}
