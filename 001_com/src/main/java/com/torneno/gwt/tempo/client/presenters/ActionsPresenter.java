/*
 * Shows the list of application actions for an ActionsPlace and handles starring and launching
 * them. When a GetFeedMetadataResponse arrives, loadActivities builds a URL from the place's facet
 * and filter ids and fires GetActionsCommand. The GetActionsResponse handler stores the list,
 * passes it to the view, and shows an information bar when it is empty, with a message that
 * depends on the favorites tab. setPlace must be called before responses arrive, since both steps
 * read the place. Star clicks fire StarActionCommand, and starting an action goes through
 * ActionLaunchPresenter's inner launcher.
 */
package com.torneno.gwt.tempo.client.presenters;

import com.torneno.applications.ApplicationActionPresentationBean;
import com.torneno.applications.ApplicationPresentationBean;
import com.torneno.gwt.command.client.CommandCallbackResponseHandlerAdapter;
import com.torneno.gwt.command.client.event.ResponseEvent;
import com.torneno.gwt.tempo.client.commands.GetActionsCommand;
import com.torneno.gwt.tempo.client.commands.GetActionsResponse;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataCommand;
import com.torneno.gwt.tempo.client.commands.GetFeedMetadataResponse;
import com.torneno.gwt.tempo.client.commands.StarActionCommand;
import com.torneno.gwt.tempo.client.component.ActionsView;
import com.torneno.gwt.tempo.client.model.Link;
import com.torneno.gwt.tempo.client.places.ActionLaunchPlace;
import com.torneno.gwt.tempo.client.places.ActionsPlace;
import com.torneno.gwt.ui.GWTSystem;
import com.torneno.gwt.ui.components.PresenterSupport;
import com.torneno.tempo.common.shared.filters.ActionViewTabs;
import com.torneno.tempo.common.shared.filters.ViewTab;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableMap;
import com.google.gwt.core.client.GWT;
import com.google.gwt.i18n.client.Messages;
import com.google.gwt.place.shared.PlaceController;
import com.google.gwt.safehtml.shared.UriUtils;
import com.google.inject.Inject;
import com.google.web.bindery.event.shared.EventBus;

import java.util.List;
import java.util.Set;

public class ActionsPresenter extends PresenterSupport<ActionsView> implements ActionsView.Presenter {

  /**
   * Localized messages for the empty-list information bar.
   */
  interface Text extends Messages {
    @Meaning("No favorite or starred actions available to display")
    @DefaultMessage("No starred actions")
    String noStarredActionsAvailable();

    @Meaning("No actions available to display")
    @DefaultMessage("No actions available")
    String noActionsAvailable();
  }
  /**
   * Created once for the class and shared by every instance.
   */
  private static final Text TEXT = GWT.create(Text.class);

  private final PlaceController placeController;
  private ActionsPlace place;
  private List<ApplicationPresentationBean> actions;

  /**
   * Concrete subclass naming the response class so that only GetActionsResponse events reach the
   * anonymous onSuccess below.
   */
  private static class GetActionsHandler extends CommandCallbackResponseHandlerAdapter<GetActionsCommand, GetActionsResponse> {
    public GetActionsHandler() {
      super(GetActionsResponse.class);
    }
  }

  /**
   * Same pattern for feed metadata responses, whose arrival triggers loading the actions.
   */
  private static class GetAvailableActionsResponseHandler extends CommandCallbackResponseHandlerAdapter<GetFeedMetadataCommand, GetFeedMetadataResponse> {

    GetAvailableActionsResponseHandler() {
      super(GetFeedMetadataResponse.class);
    }
  }
  
  @Inject
  public ActionsPresenter(ActionsView view, PlaceController placeController, AlertBoxUtils alertBoxUtils) {
    super(view);
    // Registers this presenter so the view can call back for star clicks and action starts.
    this.view.setPresenter(this);
    this.placeController = placeController;
    view.setStarrable(true);
    view.setVisible(true);
  }

  @Override
  public void onStarClick(ApplicationActionPresentationBean action, boolean isOn) {
    // The action's favorite link string becomes a SafeUri; isOn is the requested star state.
    eventBus.fireEvent(new StarActionCommand(UriUtils.fromString(action.getFavoriteLink()), isOn));
  }

  @Override
  protected void addResponseHandlers(EventBus eventBus) {
    // Both handlers go on the bus passed in, so responses are matched on that bus only.
    eventBus.addHandler(ResponseEvent.TYPE, new GetActionsHandler() {
      @Override
      public void onSuccess(GetActionsResponse result) {
        List<ApplicationPresentationBean> actions = result.getActions();
        setActions(actions);
        // Example: an empty list on the FAVORITES facet shows the no-starred text; on any other
        // facet it shows the no-actions text. A non-empty list hides the bar.
        if (actions.isEmpty()) {
          getView().setInformationBarVisibility(true);
          if (getPlace().getFacet() == ActionViewTabs.FAVORITES) {
            getView().setInformationBarMessage(TEXT.noStarredActionsAvailable());
          } else {
            getView().setInformationBarMessage(TEXT.noActionsAvailable());
          }
        } else {
          getView().setInformationBarVisibility(false);
        }
      }
    });
    eventBus.addHandler(ResponseEvent.TYPE, new GetAvailableActionsResponseHandler() {
      @Override
      public void onSuccess(GetFeedMetadataResponse result) {
        // The metadata result itself is not read; its arrival only starts loading the actions.
        loadActivities();
      }
    });
  }

  protected void setActions(List<ApplicationPresentationBean> actions) {
    this.actions = actions;
    getView().setActions(actions);
  }

  @VisibleForTesting
  List<ApplicationPresentationBean> getActions() {
    return actions;
  }

  @Override
  public void onStartAction(ApplicationActionPresentationBean actionBean) {
    // The launch place keeps the current ActionsPlace as its previous place, so a failure or going
    // back can return here.
    final ActionLaunchPlace actionLaunchPlace = new ActionLaunchPlace(actionBean, getPlace());
    final ActionLaunchPresenter presenter = new ActionLaunchPresenter(actionLaunchPlace, placeController);
    // The ActionLaunchPresenter is created only to obtain its inner launcher; it is never started.
    // The launcher uses this presenter's bus and navigates straight to the launch place.
    ActionLaunchPresenter.ApplicationActionLauncher launcher = presenter.new ApplicationActionLauncher(placeController);
    launcher.setEventBus(eventBus);
    launcher.onStartAction(actionBean, actionLaunchPlace);
  }

  public void setPlace(ActionsPlace ap) {
    this.place = ap;

  }

  public ActionsPlace getPlace() {
    return place;
  }

  private void loadActivities() {
    Set<String> idsToFilterOn = this.getPlace().getIdsToFilterOn();
    // Null ids become an empty query; otherwise Set.toString is used, e.g. ids a and b give "[a,
    // b]".
    String ids = null == idsToFilterOn ? "" : idsToFilterOn.toString();
    final ImmutableMap<ViewTab.Parameter, String> parameters = ImmutableMap.of(ViewTab.Parameter.QUERY, ids);
    String url = this.getPlace().getFacet().getLinkUrl(parameters);
    // The facet's relative URL is appended to the root context after a slash, and the link is
    // built with an empty first argument.
    eventBus.fireEvent(new GetActionsCommand(new Link("", GWTSystem.get().getRootContext() + "/" + url)));
  }


}
